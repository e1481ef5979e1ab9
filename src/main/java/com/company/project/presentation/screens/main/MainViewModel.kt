/*
 * A view model with no state; Dagger builds it without any dependencies.
 */
package com.company.project.presentation.screens.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MainViewModel @Inject constructor() : ViewModel()
