package com.elrovio.beautyplusair.entity;

/**
 * Three texts kept together, such as an advert's icon URL, link and local icon path.
 */
public class TextEntity {
    /**
     * Public and unchecked; each field stays null until assigned.
     */
    public String first;
    public String second;
    public String third;
}
