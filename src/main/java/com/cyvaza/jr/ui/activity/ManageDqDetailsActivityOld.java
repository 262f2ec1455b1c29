/*
 * Empty activity that adds nothing to BaseActivity.
 */
package com.cyvaza.jr.ui.activity;

public class ManageDqDetailsActivityOld extends BaseActivity {
}
