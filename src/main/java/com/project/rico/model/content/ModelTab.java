/*
 * Holds a tab's title, image id and fragment; chained Lombok accessors make each setter return the
 * instance, so setters can be chained.
 */
package com.project.rico.model.content;

import android.support.v4.app.Fragment;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode
@ToString
public class ModelTab {
    private String title;
    private int imageId;
    private Fragment fragment;
}
