package model;

/**
 * One picture slot of a feedback; an empty path is the "add" slot.
 */
public class PicItem {
    public String path;
}
