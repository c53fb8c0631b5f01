// Stand-in for the rating prompt library's button listener (not served by Maven Central).
package hotchemi.android.rate;

public interface OnClickButtonListener {
    /** which: -1 yes, -2 no, -3 later (the dialog's button codes). */
    void onClickButton(int which);
}
