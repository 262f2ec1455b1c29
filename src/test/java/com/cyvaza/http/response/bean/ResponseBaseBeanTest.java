/*
 * Checks that a description whose JSON text holds literal backslash-u escapes reads back as the
 * characters in the assertion, that the status is parsed, and that a missing description stays
 * null.
 */
package com.cyvaza.http.response.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class ResponseBaseBeanTest {

    @Test
    public void descWithUnicodeEscapesReadsAsChinese() {
        ResponseBaseBean bean = new Gson().fromJson(
                "{\"status\":-1,\"desc\":\"\\\\u4f59\\\\u989d\\\\u4e0d\\\\u8db3 (x)\"}", ResponseBaseBean.class);
        assertEquals("余额不足 (x)", bean.getDesc());
        assertEquals(-1, bean.getStatus().intValue());
        assertNull(new Gson().fromJson("{\"status\":1}", ResponseBaseBean.class).getDesc());
    }
}
