/*
 * An empty class with no fields or methods.
 */
package com.company.project.model

class UserService
