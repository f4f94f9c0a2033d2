/*
 * Plain holder for five strings that are set together by the constructor and read back through
 * getters, with no setters.
 */
package com.brilerio.rayo_iptv.models;

public class model_pull {
    /**
     * These fields have package access, so other code in this package can still change them
     * directly.
     */
    String pull_statut;
    String pull_img;
    String pull_text;
    String pull_btn;
    String pull_link;

    /**
     * Arguments map to fields in the same order, and since all five are Strings, swapped arguments
     * still compile.
     */
    public model_pull(String pull_statut, String pull_img, String pull_text, String pull_btn, String pull_link) {
        this.pull_statut = pull_statut;
        this.pull_img = pull_img;
        this.pull_text = pull_text;
        this.pull_btn = pull_btn;
        this.pull_link = pull_link;
    }

    public String getPull_statut() {
        return pull_statut;
    }

    public String getPull_img() {
        return pull_img;
    }

    public String getPull_text() {
        return pull_text;
    }

    public String getPull_btn() {
        return pull_btn;
    }

    public String getPull_link() {
        return pull_link;
    }
}
