package com.project.rico.utils;

import org.androidannotations.annotations.EBean;

/**
 * Injected into the screens; none of its members is called yet.
 */
@EBean
public class IntentManager {
}
