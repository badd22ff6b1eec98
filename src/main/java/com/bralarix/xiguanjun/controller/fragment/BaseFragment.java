/*
 * Adds no members to the AndroidX Fragment; the One, Two, Three and Four fragments here extend it
 * instead of Fragment directly.
 */
package com.bralarix.xiguanjun.controller.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
