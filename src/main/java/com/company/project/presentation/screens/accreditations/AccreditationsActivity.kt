/*
 * Shows a paged, searchable list of accreditations for one event, lets staff check them in from
 * the list or by scanning a QR code, and shows a count of released accreditations. The view model
 * publishes four LiveData streams: list pages, single-item updates, stats and scanned-token
 * results. Each stream feeds one observer method here. Scrolling, searching and refreshing all go
 * through restartAccreditations and the endless-scroll listener, which builds page requests from
 * mViewModel.params plus the current search text and eventId. The adapter is the single list of
 * rows that later updates index into by position.
 */
package com.company.project.presentation.screens.accreditations

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.company.project.R
import com.company.project.databinding.ActivityAccreditationsBinding
import com.company.project.model.Accreditation
import com.company.project.model.AccreditationsStats
import com.company.project.presentation.Config
import com.company.project.presentation.adapters.AccreditationItemView
import com.company.project.presentation.base.BaseActivity
import com.company.project.presentation.modelview.DataResponse
import com.company.project.presentation.modelview.Response
import com.company.project.presentation.modelview.ResponseState
import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.scan.ScanActivity
import com.company.project.util.CustomRetrofitException
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener
import com.mikepenz.fastadapter.select.getSelectExtension
import dagger.android.AndroidInjection
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.Pair

class AccreditationsActivity : BaseActivity() {
    companion object {
        /**
         * Request code for ScanActivity; onActivityResult only handles results that carry this
         * code together with RESULT_OK.
         */
        val SCAN_REQUEST = 4548
    }

    @Inject
    lateinit var modelViewFactory: ViewModelProvider.Factory

    private lateinit var binding: ActivityAccreditationsBinding
    /**
     * Lazy, so the factory is first read on first use; handleIntent in onCreate is that first use,
     * after AndroidInjection.inject has filled modelViewFactory.
     */
    val mViewModel by lazy {
        ViewModelProviders.of(this, modelViewFactory).get(AccreditationsViewModel::class.java)
    }
    private lateinit var footerAdapter: ItemAdapter<IItem<out RecyclerView.ViewHolder>>
    private lateinit var adapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Current search filter, or null for no filter; onLoadMore reads it for every page request, so
     * changing it affects the next page loaded.
     */
    var search: String? = null
    /**
     * Set to true by a swipe refresh and back to false when any accreditations response arrives;
     * while it is true, onLoadMore sends no page requests.
     */
    private var isRefreshing: Boolean = false
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before super.onCreate and before mViewModel is touched, because the
        // lazy view model needs modelViewFactory to be set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAccreditationsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupViews()
        // Falls back to event id 0 when the intent has no EVENT_ID extra.
        handleIntent(intent)
        mViewModel.responseAccreditations.observe(this,
                Observer {
                    observerResponse(it)
                })

        mViewModel.responseUpdate.observe(this,
                Observer {
                    observerUpdate(it)
                })

        mViewModel.responseAccreditationStats.observe(this,
                Observer {
                    observerStats(it)
                })

        mViewModel.responseCheckedToken.observe(this,
                Observer {
                    observerCheckedToken(it)
                })
    }

    private fun handleIntent(intent: Intent) {
        mViewModel.eventId = intent.getIntExtra(Config.EVENT_ID, 0)
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = "Přehled akreditací"
        }


        initAdapter()
        initRecyclerView()

        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorAccent))
        binding.swipeRefresh.setOnRefreshListener {
            // Clears the list and page count before the flag is set, so any load-more calls
            // triggered by the reset are ignored until a response arrives.
            restartAccreditations()
            isRefreshing = true
            // Hides the spinner after 1200 ms whatever the request's outcome; fillAdapter and the
            // error branch may also hide it sooner.
            Handler().postDelayed({
                binding.swipeRefresh.isRefreshing = false
            }, 1200)

        }

        binding.searchChip.setOnClickListener {
            // Tapping the chip removes the filter, which empties the text field and sets search to
            // null, then reloads from the first page.
            it.makeGone()
            cleanFilter()
            restartAccreditations()
        }


        binding.btnQrCode.setOnClickListener {
            rxPermissions.request(Manifest.permission.CAMERA).subscribe {
                if (it) {
                    val intent = Intent(this, ScanActivity::class.java)
                    startActivityForResult(intent, SCAN_REQUEST)
                }
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Parsed as dy > 0 || (dy < 0 && isExtended): any downward scroll shrinks the
                // button, an upward scroll shrinks it only while extended, and dy == 0 leaves it
                // alone.
                if (dy > 0 || dy < 0 && binding.btnQrCode.isExtended) {
                    binding.btnQrCode.shrink()
                }else{
                    super.onScrolled(recyclerView, dx, dy)
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Extend the button again once scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.btnQrCode.extend()
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        binding.iconSearch.setOnClickListener {
            // Blank input is ignored; the current filter and list stay unchanged.
            if (binding.editSearch.text.toString().isNotBlank()) {

                // Moving focus to the list before hiding the keyboard means currentFocus is the
                // list, not the text field, when its window token is used.
                binding.recyclerView.requestFocus()
                currentFocus?.let {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputManager?.hideSoftInputFromWindow(it.windowToken, 0)
                }

                search = binding.editSearch.text.toString()
                binding.searchChip.text = search

                binding.searchChip.makeVisible()

                restartAccreditations()
            }
        }

    }

    private fun initAdapter() {
        /* Init the adapters */
        adapter = FastItemAdapter()
        adapter.getSelectExtension().isSelectable = true

        // footer adapter shown below the list items
        footerAdapter = ItemAdapter.items()

        // Puts the footer adapter after the item adapter, so global positions of accreditation
        // rows match their indexes in adapterItems; observerUpdate relies on this.
        adapter.addAdapter(1, footerAdapter)

        // click listener for open details
        adapter.onClickListener = { v: View?, adapter: IAdapter<IItem<out RecyclerView.ViewHolder>>, item: IItem<out RecyclerView.ViewHolder>, position: Int ->
            if (v !=null && item is AccreditationItemView){
                val intent = Intent(this, AccreditationActivity::class.java)
                intent.putExtra(Config.ACCREDITATION, item.accreditationItem)
                intent.putExtra(Config.EVENT_ID, mViewModel.eventId)
                startActivity(intent)
            }
            false
        }

        adapter.addEventHook(object : ClickEventHook<AccreditationItemView>() {
            // Only accreditation rows bind the hook, and only to their check icon. Any other
            // holder returns null and gets no click hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is AccreditationItemView.ViewHolder) {
                    viewHolder.iconWrapper
                } else null
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<AccreditationItemView>, item: AccreditationItemView) {
                val itemModel = item.accreditationItem

                // Only a not-yet-released item that has a deadline warning asks for confirmation
                // first. Any other item, including an already released one, is updated at once.
                // The adapter position is passed along so the result can be written back to the
                // same row.
                if (itemModel.deadlineText != null && itemModel.isReleased == false) {
                    MaterialDialog(this@AccreditationsActivity).show {
                        title(text = "Upozornění")
                        message(text = itemModel.deadlineText)
                        positiveButton {
                            mViewModel.updateAccreditation(itemModel.id!!, itemModel.isReleased!!, position)
                        }
                    }
                } else {
                    mViewModel.updateAccreditation(itemModel.id!!, itemModel.isReleased!!, position)
                }

            }
        })

    }

    private fun cleanFilter() {
        binding.editSearch.setText("")
        search = null
    }

    private fun initRecyclerView() {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.adapter = adapter

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(footerAdapter) {
            override fun onLoadMore(currentPage: Int) {

                // The listener's page number is incremented before the request; for example
                // currentPage 2 asks for page 3, with 30 items per page.
                val nextPage = currentPage + 1

                // Copies the view model's base params and overrides only paging, search and event
                // id, so other fields keep their values.
                val params = mViewModel.params.copy(
                        page = nextPage,
                        search = this@AccreditationsActivity.search,
                        itemsPerPage = 30,
                        id = mViewModel.eventId
                )

                if (!isRefreshing) {
                    mViewModel.getAccreditations(params)
                }
            }
        }
        binding.recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_REQUEST && resultCode == Activity.RESULT_OK) {
            // Only a non-null QR_CODE string is sent for token checking; a missing extra does
            // nothing.
            val qrCode = data!!.extras!!.getString("QR_CODE")
            qrCode?.let {
                mViewModel.tokenCheckedAccreditation(qrCode)
            }
        }
    }

    private fun observerResponse(response: DataResponse<ArrayList<Accreditation>>?) {
        // Null emissions are ignored, and isRefreshing is only cleared once a real response
        // arrives.
        response ?: return
        isRefreshing = false
        when (response.state) {
            ResponseState.SUCCESS -> {
                Log.d("page res", response.data?.size.toString())
                // A SUCCESS with null data is treated like an empty list, which shows the empty
                // card.
                handleResponse(response.data ?: ArrayList())


            }
            ResponseState.ERROR -> {
                binding.swipeRefresh.isRefreshing = false
                binding.loading.makeGone()
                Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun observerUpdate(response: Response<Pair<Accreditation, Int?>>?) {
        when (response) {
            is Response.Loading -> {

            }
            is Response.Success -> {
                // The position is the one captured when the check icon was clicked. It is used to
                // replace that row's model in place, so the list must not have been reset or
                // reordered in between.
                val itemPosition = response.data.second!!
                val itemModel = response.data.first

                val itemView = adapter.adapterItems[itemPosition] as AccreditationItemView
                itemView.accreditationItem = itemModel
                adapter.notifyItemChanged(itemPosition)

            }
            is Response.Failure -> Toast.makeText(this, "Odbavení akreditace se nepodařilo.", Toast.LENGTH_LONG).show()
        }
    }

    private fun observerCheckedToken(response: Response<Accreditation>?) {

        when (response) {
            is Response.Loading -> {

            }
            is Response.Success -> {
                binding.loading.makeGone()
                val item = response.data

                // A released result clears the list for a reload and opens the detail screen. The
                // alert toast below is checked separately, so an alert shows whether or not the
                // item is released.
                if (item.isReleased == true) {
                    restartAccreditations()
                    val intent = Intent(this, AccreditationActivity::class.java)
                    intent.putExtra(Config.ACCREDITATION, item)
                    intent.putExtra(Config.EVENT_ID, mViewModel.eventId)
                    startActivity(intent)
                }

                item.takeIf {
                    it.alert != null
                }?.apply {
                    Toast.makeText(this@AccreditationsActivity, item.alert, Toast.LENGTH_LONG).show()
                }


            }
            is Response.Failure -> {
                binding.loading.makeGone()
                val error = response.e
                // SocketTimeoutException is a subclass of IOException, so its branch must come
                // before the IOException branch, or timeouts would get the no-connection message.
                when {
                    error is CustomRetrofitException -> {
                        Toast.makeText(this, "Kód nenalezen", Toast.LENGTH_LONG).show()
                    }

                    error is SocketTimeoutException -> Toast.makeText(this, "Server neodpovídá, prosím zkuste to znovu.", Toast.LENGTH_LONG).show()

                    error is IOException -> Toast.makeText(this, "Nejste připojen k internetu.", Toast.LENGTH_LONG).show()

                    else -> Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
                }
            }
        }

    }

    private fun observerStats(response: Response<AccreditationsStats>?) {

        when (response) {
            is Response.Loading -> {

            }
            is Response.Success -> {
                val totalAcc = response.data.totalAccreditations
                val totalRel = response.data.totalReleasedAccreditations
                // Shows released accreditations first, then the total, e.g. 12 and 40 give "… 12 z
                // 40".
                binding.accreditationCount.text = "Počet odbavených akreditací $totalRel z $totalAcc"

            }
            is Response.Failure -> {
                binding.loading.makeGone()
                Toast.makeText(this, "Nastala chyba. Na opravě problému pracujeme.", Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Resets the endless listener's page count and empties both adapters; it loads nothing itself.
     */
    private fun restartAccreditations() {
        endlessRecyclerOnScrollListener.resetPageCount()
        adapter.clear()
        footerAdapter.clear()
    }

    private fun fillAdapter(data: List<Accreditation>) {

        val itemModels = ArrayList<AccreditationItemView>()
        // Treats data as the full list loaded so far and appends only its tail past the current
        // rows. For example, with 30 rows and 60 items, subList(30, 60) adds 30 new rows. With the
        // same size nothing is added, and with an empty adapter the whole list is added.
        if (data.size != adapter.adapterItemCount) {
            // only the items not yet in the adapter are added
            val newItems = if (!adapter.adapterItems.isEmpty()) data.subList(adapter.adapterItems.lastIndex + 1, data.size) else data
            newItems.forEach {
                itemModels.add(AccreditationItemView(it))
            }
            adapter.add(itemModels)
            adapter.notifyDataSetChanged()
            binding.swipeRefresh.isRefreshing = false
        }
        // The footer is cleared even when no rows were added.
        footerAdapter.clear()

    }

    private fun handleResponse(data: List<Accreditation>) {
        binding.loading.makeGone()
        // An empty result hides the list and shows the empty card without touching the adapter, so
        // rows loaded earlier stay in it while hidden.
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
