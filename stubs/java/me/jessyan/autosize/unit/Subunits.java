// Stand-in for AndroidAutoSize (me.jessyan.autosize): the layout sub-units the app may size with.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    PT
}
