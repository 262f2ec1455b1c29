package com.cyvaza.jr.ui.activity;

/**
 * 0元送（ClaimActivity1）的债权详情：与 ClaimDetilActivity 相同，只显示 "claimbean"
 */
public class ClaimDetilActivity1 extends ClaimDetilActivity {
}
