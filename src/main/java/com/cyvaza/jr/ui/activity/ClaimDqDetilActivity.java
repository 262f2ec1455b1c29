package com.cyvaza.jr.ui.activity;

/**
 * 定期计划（ClaimDqActivity，另有 "claimdq"=1）的债权详情：与 ClaimDetilActivity 相同，只显示 "claimbean"
 */
public class ClaimDqDetilActivity extends ClaimDetilActivity {
}
