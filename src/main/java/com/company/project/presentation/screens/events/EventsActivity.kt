/*
 * Shows a list of events with pull-to-refresh and opens an event's detail screen on tap. onCreate
 * injects dependencies and sets up the toolbar, adapter and RecyclerView. It then subscribes to
 * the view model's response and requests events. observerResponse routes each response. On success
 * it stops the refresh spinner and passes the list to handleResponse, which shows the empty card
 * or refills the adapter. On error it stops the spinner, shows a toast and clears the footer. The
 * main FastItemAdapter holds event rows, and a second ItemAdapter is attached at order 1 as a
 * footer.
 */
package com.company.project.presentation.screens.events

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import com.company.project.databinding.ActivityFavoriteServicesBinding
import com.company.project.model.Event
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.EventItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dagger.android.AndroidInjection
import javax.inject.Inject

class EventsActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access. That access happens only after injection
     * in onCreate, so modelViewFactory is already set by then.
     */
    val mViewModel: EventsViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(EventsViewModel::class.java)
    }

    private lateinit var binding: ActivityFavoriteServicesBinding

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>

    private var isRefreshing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so modelViewFactory is assigned before mViewModel is first read further down
        // in onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.toolbar_title_events)

        initAdapter()
        initRecyclerView()
        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefresh.setOnRefreshListener {
            isRefreshing = true
            mViewModel.getEvents()
        }
        // The observer is bound to this activity's lifecycle; every state the view model posts to
        // response is handled by observerResponse.
        mViewModel.response.observe(this, this::observerResponse)

        mViewModel.getEvents()
    }

    private fun initAdapter() {
        adapter = FastItemAdapter()
        footerAdapter = ItemAdapter.items()
        // Order 1 places footerAdapter after the main item list, so any footer items render below
        // the events.
        adapter.addAdapter(1, footerAdapter)

        // Only EventItemView clicks open the detail screen, passing the event id under
        // Config.EVENT_ID. Returning false leaves the click unconsumed.
        adapter.onClickListener = { v, _, item, _ ->

            when (item) {
                is EventItemView -> {
                    if (v != null) {
                        val intent = Intent(this@EventsActivity, EventDetailActivity::class.java)
                        intent.putExtra(Config.EVENT_ID, item.eventItem.id)
                        startActivity(intent)
                    }
                }
            }
            false
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    private fun observerResponse(response: DataResponse<ArrayList<Event>>?) {
        response?.let {
            when (response.state) {
                ResponseState.SUCCESS -> {
                    // Both SUCCESS and ERROR turn off the swipe spinner, whether the load came
                    // from a pull or the initial call; LOADING leaves the UI unchanged.
                    binding.swipeRefresh.isRefreshing = false

                    Log.d("observerResponse", "$response")
                    handleResponse(response.data!!)
                }
                ResponseState.LOADING -> {}
                ResponseState.ERROR -> {
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(
                        this,
                        "Nastala chyba. Na opravě problému pracujeme.",
                        Toast.LENGTH_LONG
                    ).show()
                    footerAdapter.clear()
                }
            }
        }
    }

    private fun fillAdapter(data: List<Event>) {
        // Rebuilds the list from scratch: clear it, map each Event to an EventItemView, add them
        // all, then drop any footer items.
        adapter.clear()
        val list = data.map {
            EventItemView(it)
        }
        adapter.add(list)
        adapter.notifyDataSetChanged()
        footerAdapter.clear()
    }

    private fun handleResponse(data: List<Event>) {
        binding.loading.makeGone()
        // An empty list clears the rows and shows the empty card; otherwise the card is hidden and
        // the rows are rebuilt.
        when(data.isEmpty()) {
            true -> {
                adapter.clear()
                binding.emptyCardView.makeVisible()
            }
            else -> {
                binding.emptyCardView.makeGone()
                fillAdapter(data)
            }
        }
    }
}
