package com.project.rico.utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Form checks; a failing field shows why.
 */
public class Validation {

    public static boolean checkLength(EditText editText, int length) {
        // Trimmed first, so spaces alone do not count; "  ab " has length 2.
        if (editText.getText().toString().trim().length() < length) {
            editText.setError("Minimal " + length + " karakter");
            return false;
        }
        return true;
    }

    public static boolean checkEmail(EditText editText) {
        // Trimmed first, so spaces around the address do not fail it; the platform's email pattern
        // decides.
        if (!Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches()) {
            editText.setError("Email tidak valid");
            return false;
        }
        return true;
    }

    /**
     * A note (such as an address) needs at least one word.
     */
    public static boolean checkNotes(EditText editText) {
        // A field holding only spaces fails.
        return checkLength(editText, 1);
    }
}
