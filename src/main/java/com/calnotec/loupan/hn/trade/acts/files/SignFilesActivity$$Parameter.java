/*
 * Fills a SignFilesActivity's bizData from the serializable "bizData" intent extra; the target
 * must be that activity, or the cast throws.
 */
package com.calnotec.loupan.hn.trade.acts.files;

import com.calnotec.loupan.hn.common.bean.BizData;

import app.registry.ParameterLoader;

/**
 * Params parameter autowired
 *
 */
public class SignFilesActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        SignFilesActivity substitute = (SignFilesActivity)target;
        substitute.bizData = (BizData) substitute.getIntent().getSerializableExtra("bizData");
    }
}
