/*
 * Holds a vegetable's id, name and price as strings, set once in the constructor and read through
 * getters. The cart total parses the price as a number.
 */
package com.tech.thevegbag.model;

public class VegetableModel {
    private String id;
    private String name;
    private String price;

    public VegetableModel(String id, String name, String price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
