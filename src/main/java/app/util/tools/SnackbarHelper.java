/*
 * Wraps one short Snackbar made with empty text on the given view. Callers set the text and
 * duration, then choose show or showError.
 */
package app.util.tools;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A Material Snackbar with a plain and an error way of showing.
 */
public class SnackbarHelper {
    private static final int ERROR_COLOR = 0xFFB00020;

    private final Snackbar snackbar;

    private SnackbarHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarHelper make(View view) {
        return new SnackbarHelper(Snackbar.make(view, "", Snackbar.LENGTH_SHORT));
    }

    public void setDuration(int duration) {
        snackbar.setDuration(duration);
    }

    public void setText(String text) {
        snackbar.setText(text);
    }

    public void show() {
        snackbar.show();
    }

    public void showError() {
        // The tint stays on this snackbar, so a show after showError keeps the error colour.
        snackbar.setBackgroundTint(ERROR_COLOR);
        snackbar.show();
    }
}
