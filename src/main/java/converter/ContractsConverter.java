package converter;

import android.text.TextUtils;

import com.calnotec.loupan.hn.common.bean.MySignBean;
import com.calnotec.loupan.hn.trade.bean.ContractsInfo;
import com.calnotec.loupan.hn.trade.bean.ScanSignBean;

/**
 * Turns one contract of a scanned code into the record the "my signs" list uses, so both lists open
 * the same screens.
 */
public class ContractsConverter {

    /**
     * The business fields (bizId, bizData, archive flag ...) come from the scan; the contract, signer,
     * step and flag fields from the contract.
     */
    public static MySignBean convert(ScanSignBean scanSign, ContractsInfo contract) {
        MySignBean sign = new MySignBean();
        sign.setBizId(scanSign.getBizId());
        sign.setBizName(scanSign.getBizName());
        sign.setBizDesc(scanSign.getBizDesc());
        sign.setBizType(scanSign.getBizType());
        sign.setBizData(scanSign.getBizData());
        sign.setIsArcive(scanSign.getIsArcive());

        sign.setContractId(contract.getContractId());
        sign.setOutContractId(contract.getOutContractId());
        sign.setContractFileId(contract.getContractFileId());
        sign.setContractDefineId(contract.getContractDefineId());
        sign.setContractDefineName(contract.getContractDefineName());
        sign.setCreateTime(contract.getCreateTime());
        sign.setCompleteTime(contract.getCompleteTime());
        sign.setSignTime(contract.getSignTime());
        sign.setOpenType(contract.getOpenType());
        sign.setSignerId(contract.getSignerId());
        sign.setSignerName(contract.getSignerName());
        sign.setSignerType(contract.getSignerType());
        sign.setAgentSignerId(contract.getAgentSignerId());
        sign.setRoleId(contract.getRoleId());
        sign.setStepId(contract.getStepId());
        sign.setStepName(contract.getStepName());
        sign.setCurrStepId(contract.getCurrStepId());
        sign.setCurrStepName(contract.getCurrStepName());
        sign.setCurrSignerId(contract.getCurrSignerId());
        sign.setCurrSignerName(contract.getCurrSignerName());
        // currRoleId is text in the scan answer and a number in the record.
        if (!TextUtils.isEmpty(contract.getCurrRoleId()) && TextUtils.isDigitsOnly(contract.getCurrRoleId())) {
            sign.setCurrRoleId(Integer.parseInt(contract.getCurrRoleId()));
        }
        sign.setSigned(contract.isSigned());
        sign.setNeedPos(contract.isNeedPos());
        return sign;
    }
}
