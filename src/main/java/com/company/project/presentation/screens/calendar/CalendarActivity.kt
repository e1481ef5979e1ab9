/*
 * Shows a calendar grid. After inflating the view binding, onCreate wires a RecyclerView to a
 * CalendarAdapter laid out in seven columns.
 */
package com.company.project.presentation.screens.calendar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.company.project.databinding.ActivityCalendarBinding

class CalendarActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCalendarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
    }

    fun setupRecyclerView() {
        // Seven columns match the adapter's seven header cells, so the first grid row holds
        // exactly the headers.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.recyclerView.adapter = CalendarAdapter()
    }
}
