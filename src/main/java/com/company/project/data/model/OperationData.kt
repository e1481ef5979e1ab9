/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.company.project.data.model

class OperationData
