/*
 * Stand-in for the Kuaishou ad SDK's commercial report: one event of the ad business (its category, the share of
 * events that are sampled, and a message), built up by chained setters. Ad services are not rebuilt: no event is
 * sent anywhere.
 */
package com.kwad.sdk.commercial;

public class CommercialEvent {

    public String category;
    public double ratio;
    public String key;
    public String message;

    public static CommercialEvent create() {
        return new CommercialEvent();
    }

    public CommercialEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public CommercialEvent setRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public CommercialEvent setMessage(String key, String message) {
        this.key = key;
        this.message = message;
        return this;
    }
}
