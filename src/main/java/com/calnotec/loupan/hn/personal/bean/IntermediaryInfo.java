/*
 * Pairs an AgentEmployeeBaseBean with an InstitutionsInfo in one bean. Either part may be null
 * until set, so code that reads nested fields must check each part before dereferencing it.
 */
package com.calnotec.loupan.hn.personal.bean;

public class IntermediaryInfo {

    private AgentEmployeeBaseBean agentEmployeeBase;
    private InstitutionsInfo institutionsInfo;

    public AgentEmployeeBaseBean getAgentEmployeeBase() {
        return agentEmployeeBase;
    }

    public InstitutionsInfo getInstitutionsInfo() {
        return institutionsInfo;
    }

    public void setAgentEmployeeBase(AgentEmployeeBaseBean agentEmployeeBase) {
        this.agentEmployeeBase = agentEmployeeBase;
    }

    public void setInstitutionsInfo(InstitutionsInfo institutionsInfo) {
        this.institutionsInfo = institutionsInfo;
    }
}
