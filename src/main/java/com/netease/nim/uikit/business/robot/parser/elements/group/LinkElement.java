package com.netease.nim.uikit.business.robot.parser.elements.group;

import java.io.Serializable;

/**
 * A link in a bot reply: "url" opens target, "block" sends a bot request with params.
 */
public class LinkElement implements Serializable {
    private String type;
    private String target;
    private String params;

    public LinkElement(String type, String target, String params) {
        this.type = type;
        this.target = target;
        this.params = params;
    }

    public String getType() {
        return type;
    }

    public String getTarget() {
        return target;
    }

    public String getParams() {
        return params;
    }
}
