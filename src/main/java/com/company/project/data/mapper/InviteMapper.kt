package com.company.project.data.mapper

/**
 * Built through InviteMapper_Factory; InviteRepository holds it without calling it.
 */
class InviteMapper
