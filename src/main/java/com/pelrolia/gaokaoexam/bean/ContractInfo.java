/*
 * Holds one contract record: its number, creation time, signed document address, the signer's
 * phone and name, a completion flag and a document id, all as Strings behind getter and setter
 * pairs.
 */
package com.pelrolia.gaokaoexam.bean;

public class ContractInfo {

    private String contract_no;
    private String create_contract_time;
    private String sign_doc_url;
    private String tel;
    private String realname;
    /**
     * A String flag, so a check must compare text, for example
     * "1".equals(getIs_complete_contract()), which also gives false while the field is still null.
     */
    private String is_complete_contract;//是否完成了合同  1-已完成

    /**
     * Set separately from sign_doc_url; the class keeps no link between the two values.
     */
    private String doc_id;
    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getContract_no() {
        return contract_no;
    }

    public void setContract_no(String contract_no) {
        this.contract_no = contract_no;
    }

    public String getCreate_contract_time() {
        return create_contract_time;
    }

    public void setCreate_contract_time(String create_contract_time) {
        this.create_contract_time = create_contract_time;
    }

    public String getSign_doc_url() {
        return sign_doc_url;
    }

    public void setSign_doc_url(String sign_doc_url) {
        this.sign_doc_url = sign_doc_url;
    }

    public String getIs_complete_contract() {
        return is_complete_contract;
    }

    public void setIs_complete_contract(String is_complete_contract) {
        this.is_complete_contract = is_complete_contract;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }
}
