package com.norrotec.hotelrangoli.model;

/**
 * Only used as the element type of lists that nothing fills.
 */
public class DashboarProductModel {
}
