/*
 * Like Place, but holds a non-null list of Operation objects instead of id numbers.
 */
package com.company.project.model

data class PlaceOperation(val id: Int, val name: String?, val icon: String?, val operationsBaseOnPlace: List<Operation>)
