/*
 * Shows a paged list of invites for one event, with filtering, QR-scan lookup and a per-row action
 * that updates an invite's released state. onCreate injects dependencies, builds both lists,
 * stores the event id in InvitesViewModel and subscribes to its four LiveData streams. Pages are
 * requested by an endless-scroll listener that passes the current filter to the view model. Each
 * page result arrives in observerDataResponse and goes through handleResponse to fillAdapter. The
 * mutable filter field is shared by the chip bar, the result handlers and loadMore, so it is
 * always updated before restartInvites clears the list.
 */
package com.company.project.presentation.screens.invites

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.company.project.R
import com.company.project.databinding.ActivityInvitesBinding
import com.company.project.model.Filter
import com.company.project.model.InviteDetail
import com.company.project.model.InvitedPersonStats
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.ChipFilterItemView
import com.company.project.presentation.adapters.FilterType
import com.company.project.presentation.adapters.InviteItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter.Companion.items
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Screen hosting two RecyclerViews: a Flexbox row of removable filter chips and the paged invite
 * list with a footer used by the endless-scroll listener.
 */
class InvitesActivity : BaseActivity() {
    companion object {
        /**
         * Request codes used by onActivityResult to tell the detail, filter and scan screens'
         * results apart.
         */
        val DETAIL_REQUEST = 4544
        val FILTER_REQUEST = 1234
        val SCAN_REQUEST = 4548
    }

    /**
     * Filled by AndroidInjection.inject in onCreate, which must run before mViewModel is first
     * read.
     */
    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory
    private lateinit var binding: ActivityInvitesBinding

    /**
     * Created on first access, which happens in handleIntent during onCreate, so the factory is
     * already injected by then.
     */
    val mViewModel: InvitesViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory)
            .get(InvitesViewModel::class.java)
    }

    /**
     * Adapter for the chip bar, backed by fastItemAdapterFilter; its click listener removes chips
     * and narrows the filter.
     */
    var fastAdapterFilter: FastAdapter<ChipFilterItemView>? = null
    var fastItemAdapterFilter: ItemAdapter<ChipFilterItemView> = ItemAdapter()
    private var isRefreshing = false
    var fastAdapter: FastAdapter<InviteItemView>? = null
    var fastItemAdapter: ItemAdapter<InviteItemView> = ItemAdapter()
    /**
     * Main list adapter: invite rows sit in its own item adapter at order 0, and footerAdapter is
     * added at order 1 so footer items render after them.
     */
    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Given to the endless-scroll listener for its loading footer; cleared after every page and on
     * restart.
     */
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Assigned in initRecyclerView; restartInvites depends on it, so it must exist before any
     * refresh or chip click.
     */
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Current filter criteria, null until a filter or scan result arrives; read by loadMore for
     * every page.
     */
    var filter: Filter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are ready when the base class
        // and view model are used.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityInvitesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupViews creates the adapters and scroll listener before observers are attached, so
        // incoming data always finds an adapter to fill.
        setupViews()
        handleIntent(intent)
        mViewModel.responseDataInvites.observe(this, Observer(::observerDataResponse))
        mViewModel.responseInvites.observe(this, Observer(::observerResponse))
        mViewModel.responseUpdate.observe(this, Observer(::observerUpdate))
        mViewModel.responseInviteStats.observe(this, Observer(::observerStats))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invite_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.filter -> {
                startFilterActivityForResult()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun startFilterActivityForResult() {
        startActivityForResult(Intent(this, FilterIntentActivity::class.java), FILTER_REQUEST)
    }

    private fun handleIntent(intent: Intent) {
        // Falls back to 0 when the launching intent carries no event id.
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Přehled pozvánek"
        initAdapter()
        initRecyclerView()

        binding.btnQrCode.setOnClickListener {
            // The scanner opens only when camera permission is granted; a denial does nothing.
            rxPermissions.request(Manifest.permission.CAMERA).subscribe() { granted ->
                if (granted) {
                    startActivityForResult(Intent(this, ScanActivity::class.java), SCAN_REQUEST)
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // && binds tighter than ||, so any downward scroll shrinks the button, while an
                // upward scroll shrinks it only if it is still extended. For example, dy = 8
                // shrinks, dy = -8 shrinks only when extended, and dy = 0 does nothing.
                if (dy > 0 || dy < 0 && binding.btnQrCode.isExtended) {
                    binding.btnQrCode.shrink()
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The button returns to its extended form once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.btnQrCode.extend()
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefresh.setOnRefreshListener {
            // Clears the list and paging state, then hides the spinner after 1500 ms whether or
            // not data has arrived; fillAdapter and the error path may hide it earlier.
            isRefreshing = true
            restartInvites()
            Handler().postDelayed(
                {
                    binding.swipeRefresh.isRefreshing = false
                },
                1500
            )
        }
    }

    private fun initAdapter() {
        adapter = FastItemAdapter()
        adapter.getSelectExtension().isSelectable = true
        footerAdapter = items()
        // Order 1 places the footer adapter after the invite item adapter, which holds order 0.
        adapter.addAdapter(1, footerAdapter)
        // The position i is passed to the detail screen and comes back in its result, where it
        // indexes adapterItems to update the same row. Returning false leaves the click
        // unconsumed.
        adapter.onClickListener = { view, _, item, i ->
            Log.d("OnClick", "onClickListener $i");
            if (view != null) {
                if (item is InviteItemView) {
                    val invite = item.inviteItem
                    val intent = Intent(this, InviteDetailActivity::class.java)
                    intent.putExtra(Config.INVITE_ID, invite.id)
                    intent.putExtra(Config.EVENT_ID, invite.eventId)
                    intent.putExtra(Config.INVITE, invite)
                    intent.putExtra(Config.POSITION, i)
                    startActivityForResult(intent, DETAIL_REQUEST)
                }
            }
            false
        }

        // Binds the click only to the icon wrapper of invite row holders. Any other holder returns
        // null, so no click is attached.
        adapter.addEventHook(object :
            ClickEventHook<InviteItemView>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is InviteItemView.ViewHolder) {
                    viewHolder.inviteIconWrapper
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<InviteItemView>,
                item: InviteItemView
            ) {
                val invite = item.inviteItem
                // Sends the invite's current released flag and row position to the view model; the
                // result comes back through observerUpdate with that position. invite.id must be
                // non-null here.
                mViewModel.updateInvite(invite.id!!, invite.isReleased, position)
            }
        })

        fastAdapterFilter = FastAdapter.with(fastItemAdapterFilter)
        // Removing a chip drops it from the bar, clears the matching field in filter and restarts
        // the list, so later pages load without that criterion.
        fastAdapterFilter?.onClickListener = { _, _, item, i ->
            fastItemAdapterFilter.remove(i)
            fastAdapterFilter?.notifyDataSetChanged()
            cleanFilter(item.filterType)
            restartInvites()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == FILTER_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Both data and its extras are asserted non-null whenever the result is
                    // RESULT_OK.
                    val bundle = data!!.extras!!
                    filter = bundle.getParcelable<Parcelable>("FILTER_DATA") as Filter
                    // The returned filter replaces the stored one even when every field is blank;
                    // in that case only a toast is shown and the existing chips stay as they are.
                    if (filterIsEmpty(filter)) {
                        Toast.makeText(this, "Bez zvoleného filtrování.", Toast.LENGTH_SHORT).show()
                    } else {
                        initFilterList(filter)
                    }
                }
            }
            requestCode == SCAN_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras!!
                    val qr = bundle.getString("QR_CODE")
                    // A scan replaces the whole filter with one holding only the QR value, so
                    // earlier criteria are dropped.
                    filter = Filter(qr = qr)
                    initFilterList(filter)
                }
            }
            requestCode == DETAIL_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    val bundle = data!!.extras!!
                    val isReleased = bundle.getBoolean(Config.INVITE_IS_RELEASED)
                    val position = bundle.getInt(Config.POSITION)
                    // Uses the position sent to the detail screen and assumes the row there is
                    // still an InviteItemView.
                    val item: InviteItemView = adapter.adapterItems[position] as InviteItemView
                    item.inviteItem.isReleased = isReleased
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Builds one chip per filled field in a fixed order and then restarts loading. For example, a
     * filter with only lastName = "A" and qr = "B" gives two chips: LASTNAME, then OR. A null
     * filter does nothing.
     */
    private fun initFilterList(filter: Filter?) {
        if (filter == null) {
            return
        }
        val listChip: ArrayList<ChipFilterItemView> = ArrayList()

        if (!filter.content.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Pozvánka",
                    filter.content,
                    FilterType.CONTENT
                )
            )
        }
        if (!filter.firstName.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Jméno",
                    filter.firstName,
                    FilterType.FIRSTNAME
                )
            )
        }
        if (!filter.lastName.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Příjmení",
                    filter.lastName,
                    FilterType.LASTNAME
                )
            )
        }
        if (!filter.email.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Email",
                    filter.email,
                    FilterType.EMAIL
                )
            )
        }
        if (!filter.qr.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "QR",
                    filter.qr,
                    FilterType.OR
                )
            )
        }
        if (!filter.state.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Stav",
                    filter.state,
                    FilterType.STATE
                )
            )
        }
        if (!filter.dateFrom.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Datum od",
                    filter.dateFrom,
                    FilterType.DATE_FROM
                )
            )
        }
        if (!filter.dateTo.isNullOrEmpty()) {
            listChip.add(
                ChipFilterItemView(
                    "Datum do",
                    filter.dateTo,
                    FilterType.DATE_TO
                )
            )
        }
        // The company chip is added when a company object is present, whatever its name holds.
        if (filter.company != null) {
            listChip.add(
                ChipFilterItemView(
                    "Společnost",
                    filter.company!!.name,
                    FilterType.COMPANYNAME
                )
            )
        }

        // Replaces every existing chip with the new list, shows the chip bar and restarts the
        // invite list.
        fastItemAdapterFilter.clear()
        fastItemAdapterFilter.add(listChip)
        fastAdapterFilter?.notifyDataSetChanged()
        binding.recyclerViewFilter.makeVisible()
        restartInvites()
    }

    /**
     * True only when every field, including the company name, is null or blank. A null filter
     * counts as not empty, and initFilterList then ignores it.
     */
    private fun filterIsEmpty(filter: Filter?): Boolean {
        if (filter == null) {
            return false
        }
        val filterValues: MutableList<String?> = mutableListOf(
            filter.content,
            filter.firstName,
            filter.lastName,
            filter.email,
            filter.state,
            filter.qr,
            filter.dateFrom,
            filter.dateTo,
            filter.company?.name
        )
        // For example, a filter whose only value is an email of spaces is empty here because
        // isNullOrBlank treats whitespace as blank.
        return filterValues.all { it.isNullOrBlank() }
    }

    /**
     * Clears only the field matching the removed chip's type; when filter is null the safe calls
     * make this a no-op.
     */
    private fun cleanFilter(filterType: FilterType) {
        when (filterType) {
            FilterType.CONTENT -> filter?.content = null
            FilterType.FIRSTNAME -> filter?.firstName = null
            FilterType.LASTNAME -> filter?.lastName = null
            FilterType.EMAIL -> filter?.email = null
            FilterType.STATE -> filter?.state = null
            FilterType.OR -> filter?.qr = null
            FilterType.DATE_FROM -> filter?.dateFrom = null
            FilterType.DATE_TO -> filter?.dateTo = null
            FilterType.COMPANYNAME -> filter?.company = null
        }
    }

    private fun restartInvites() {
        // Resets the scroll listener's page count and empties both list and footer, so paging
        // counts from the start again with the current filter.
        endlessRecyclerOnScrollListener.resetPageCount()
        adapter.clear()
        footerAdapter.clear()
    }

    private fun reCalculateInvites(totalCount: Int? = null, totalReleased: Int? = null) {
        // Plain concatenation, so a null argument appears as the text null in the label.
        val text = "Počet odbavených pozvánek " + totalReleased + " z " + totalCount
        binding.invitesCount.text = text
    }

    private fun initRecyclerView() {
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.recyclerViewFilter.adapter = fastAdapterFilter
        binding.recyclerViewFilter.layoutManager = layoutManager
        binding.recyclerViewFilter.itemAnimator = DefaultItemAnimator()

        val linearLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter

        // Each page the listener asks for is requested with the page number and the filter at that
        // moment.
        endlessRecyclerOnScrollListener =
            object : EndlessRecyclerOnScrollListener(footerAdapter) {
                override fun onLoadMore(page: Int) {
                    mViewModel.loadMore(page, filter)
                }
            }
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    private fun observerDataResponse(response: DataResponse<ArrayList<InviteDetail>>?) {
        if (response == null) {
            return
        }
        when (response.state) {
            ResponseState.SUCCESS -> {
                Log.d("page res", response.data?.size.toString())
                // A SUCCESS response with null data is treated as an empty list, which shows the
                // empty card.
                handleResponse(response.data ?: ArrayList())
            }
            // Loading needs no UI change here; the loading view is hidden by handleResponse or by
            // the error branch.
            ResponseState.LOADING -> {

            }
            ResponseState.ERROR -> {
                binding.swipeRefresh.isRefreshing = false
                binding.loading.makeGone()
                Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun observerResponse(response: Response<List<InviteDetail>>?) {
        // Only a failure has a visible effect; success is ignored here.
        when (response) {
            is Response.Success -> {}
            is Response.Failure -> {
                binding.loading.makeGone()
                Toast.makeText(
                    this,
                    "Nastala chyba. Na opravě problému pracujeme.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun observerStats(response: Response<InvitedPersonStats>?) {
        when (response) {
            is Response.Success -> {
                // Shows released and total invite counts from the stats response.
                reCalculateInvites(response.data.totalInvite, response.data.totalReleasedInvite)
            }
            is Response.Failure -> {
                binding.loading.makeGone()
                Toast.makeText(
                    this,
                    "Nastala chyba. Na opravě problému pracujeme.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun observerUpdate(response: Response<Pair<InviteDetail, Int?>>?) {
        when (response) {
            is Response.Success -> {
                // Requires the view model to echo the row position; a null second value throws.
                val position = response.data.second!!
                val invite = response.data.first
                val item: InviteItemView =
                        adapter.adapterItems[position] as InviteItemView
                item.inviteItem.isReleased = invite.isReleased
                // Updates the row on the main thread; the adapter must be notified there.
                runOnUiThread {
                    adapter.notifyAdapterItemChanged(position)
                }
            }
            is Response.Failure -> {
                Toast.makeText(
                    this,
                    "Nastala chyba při odbavování pozvánky. Na opravě problému pracujeme.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun fillAdapter(data: java.util.ArrayList<InviteDetail>) {
        val listInvite: ArrayList<InviteItemView> = ArrayList()
        Log.d("page fa", data.size.toString())
        // Expects data to hold every invite loaded so far, with the already shown ones first. When
        // the sizes match, nothing new is appended.
        if (data.size != adapter.adapterItemCount) {
            // Only the items past the ones already shown are appended
            val listInviteDetailSub =
                if (adapter.adapterItems.isNotEmpty())
                    // Appends only the tail past the rows already shown. For example, with 20 rows
                    // shown and 30 in data, subList(20, 30) adds 10 rows.
                    data.subList(adapter.adapterItems.lastIndex + 1, data.size)
                else
                    data

            listInviteDetailSub.forEach { invite ->
                listInvite.add(InviteItemView(invite))
            }
            Log.d("page fa items", listInvite.size.toString())
            adapter.add(listInvite)
            adapter.notifyDataSetChanged()
            binding.swipeRefresh.isRefreshing = false
        }
        // The footer is cleared whether or not rows were appended, which removes the endless
        // listener's loading item.
        footerAdapter.clear()
    }

    private fun handleResponse(data: java.util.ArrayList<InviteDetail>) {
        binding.loading.makeGone()
        // An empty result hides the list and shows the empty card without touching adapter
        // contents.
        if (data.isEmpty()) {
            binding.recyclerView.makeGone()
            binding.emptyCardView.makeVisible()
        } else {
            binding.recyclerView.makeVisible()
            binding.emptyCardView.makeGone()
            fillAdapter(data)
        }
    }
}
