// Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs): the callback of a dialog
// button (SingleButtonCallback in the library), under the name the app's DialogHelper calls.
package com.afollestad.materialdialogs;

public interface d_2 {
    void onClick(MaterialDialog dialog, b_2 which);
}
