package realname.api;

import com.calnotec.loupan.hn.common.bean.AuthCodeResult;
import com.calnotec.loupan.hn.common.bean.AuthResult;
import com.calnotec.loupan.hn.common.bean.BaseEntity;
import com.calnotec.loupan.hn.common.bean.VersionEntity;

import d9.d_2;
import d9.e_2;
import d9.f_2;
import d9.k_2;
import d9.o_2;
import d9.t_2;

import e9.b_2;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each method maps to one service path. The paths have no leading slash.
 */
public interface RealNameApi {
    @f_2("hn-user/api/real/private/jr/check/result")
    b_2<BaseEntity<AuthResult>> getAuthCheckResult(@t_2("bizId") String bizId);

    /**
     * The string given here declares the raw body as JSON in UTF-8.
     */
    @k_2("Content-Type:application/json; charset=UTF-8")
    @o_2("hn-user/api/real/private/jr/verifyToken")
    b_2<BaseEntity<AuthCodeResult>> verifyToken(@d9.a_2 RequestBody body);

    @f_2("cszf-general/api/app/version/public")
    b_2<BaseEntity<VersionEntity>> getAppVersion(@t_2("appCode") String appCode, @t_2("type") int type);


    @o_2("esign-service/giga/plat/api/contract/cancelSign")
    @e_2
    b_2<BaseEntity<String>> cancelSign(@d_2 Map<String, Object> params);

    @f_2("hn-user/api/common/config/public/oaid")
    b_2<BaseEntity<String>> getOaid();
}
