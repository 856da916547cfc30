/*
 * Copies the Serializable "revoke" extra from the host RevokeActivity's intent into its contract
 * field; if the extra is missing, the field is null.
 */
package com.calnotec.loupan.hn.trade.acts.revoke;

import android.content.Intent;

import com.calnotec.loupan.hn.trade.bean.RevokeContract;

import app.registry.ParameterLoader;

public class RevokeActivity$$Parameter implements ParameterLoader {

    @Override
    public void loadParameter(Object host) {
        RevokeActivity t = (RevokeActivity) host;
        Intent intent = t.getIntent();
        t.contract = (RevokeContract) intent.getSerializableExtra("revoke");
    }
}
