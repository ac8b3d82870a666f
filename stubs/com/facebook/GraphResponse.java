// Stand-in for the Facebook SDK (com.facebook), a service not rebuilt here.
package com.facebook;

public class GraphResponse {
    private final String error;

    GraphResponse(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
