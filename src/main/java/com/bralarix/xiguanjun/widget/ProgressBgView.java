/*
 * Exposes only setPercent, which takes a float and keeps no state.
 */
package com.bralarix.xiguanjun.widget;

public class ProgressBgView {
    public void setPercent(float percent) {

    }
}
