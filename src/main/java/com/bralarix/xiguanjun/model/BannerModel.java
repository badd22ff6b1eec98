package com.bralarix.xiguanjun.model;

/**
 * One banner entry; no fields are read yet.
 */
public class BannerModel {
}
