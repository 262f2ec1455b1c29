package com.cyvaza.jr.dialog;

/**
 * 图形验证码对话框（MyFragment 只声明了这个类型的字段，没有使用）
 */
public class SendIMGDialog {
}
