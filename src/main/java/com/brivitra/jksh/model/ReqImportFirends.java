/*
 * Request body that names an account and a path type and carries a list of entries, each pairing
 * an AddSource with a To_Account. The nested bean keeps the capitalised and underscored field
 * names shown in the sample comment.
 */
package com.brivitra.jksh.model;

import java.util.List;

public class ReqImportFirends {
    /**
     * account : string
     * pathType : string
     * mapList : {"AddSource":"string","To_Account":"string"}
     */

    private String account;
    private String pathType;
    /**
     * Null until setMapList is called; the setter stores the given list itself rather than a copy.
     */
    private List<MapListBean> mapList;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public List<MapListBean> getMapList() {
        return mapList;
    }

    public void setMapList(List<MapListBean> mapList) {
        this.mapList = mapList;
    }

    /**
     * One entry of mapList; its getters and setters mirror the capitalised and underscored field
     * names.
     */
    public static class MapListBean {
        /**
         * AddSource : string
         * To_Account : string
         */

        private String AddSource;
        private String To_Account;

        public MapListBean(String addSource, long to_Account) {
        }

        /**
         * Stores both values exactly as given; either one may be null.
         */
        public MapListBean(String addSource, String to_Account) {
            AddSource = addSource;
            To_Account = to_Account;
        }

        public String getAddSource() {
            return AddSource;
        }

        public void setAddSource(String addSource) {
            AddSource = addSource;
        }

        public String getTo_Account() {
            return To_Account;
        }

        public void setTo_Account(String to_Account) {
            To_Account = to_Account;
        }
    }
}
