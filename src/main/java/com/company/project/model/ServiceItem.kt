/*
 * A marker interface with no members for implementers to share.
 */
package com.company.project.model

interface ServiceItem
