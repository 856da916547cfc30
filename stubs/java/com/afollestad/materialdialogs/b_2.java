// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the dialog's button kinds
// (DialogAction in the library), under the name the app's DialogHelper calls.
package com.afollestad.materialdialogs;

public enum b_2 {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
