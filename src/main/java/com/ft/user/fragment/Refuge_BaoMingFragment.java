package com.ft.user.fragment;

/**
 * 皈依报名: an empty sign-up page like Course_BaoMingFragment; BaoShuActivity does not show it.
 */
public class Refuge_BaoMingFragment extends Course_BaoMingFragment {
}
