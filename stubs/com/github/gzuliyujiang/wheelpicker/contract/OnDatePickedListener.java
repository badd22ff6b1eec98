package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Stand-in for AndroidPicker's listener (not served by the registries here): month runs 1-12.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
