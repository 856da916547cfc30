/*
 * Copies the contractId and outContractId string extras and the serializable bizData extra from
 * the launching intent into a SignInformationActivity; a missing extra leaves its field null.
 */
package com.calnotec.loupan.hn.trade.acts.info;

import com.calnotec.loupan.hn.common.bean.BizData;

import app.registry.ParameterLoader;

/**
 * Params parameter autowired
 *
 */
public class SignInformationActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object target) {
        SignInformationActivity substitute = (SignInformationActivity)target;
        substitute.contractId = substitute.getIntent().getStringExtra("contractId");
        substitute.outContractId = substitute.getIntent().getStringExtra("outContractId");
        substitute.bizData = (BizData) substitute.getIntent().getSerializableExtra("bizData");
    }
}
