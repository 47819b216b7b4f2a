/*
 * Shows a search screen that lists stored search keywords as wrapping chips and opens a result
 * screen for a chosen or typed keyword. In initView the adapter is built over the keyWords list.
 * The view model's live data is observed before getHistory is called, and each list it posts goes
 * through refreshKeyWords. A keyboard search saves the keyword through the view model and then
 * opens results, while a chip tap only opens results. Results open with a shared-element
 * transition on the search content view.
 */
package com.zensavik.dia.site.search.kt

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Rect
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zensavik.dia.common.bean.site.SiteSearchEntity
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.storage.room.search.SearchKeyWordEntity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.router3.RouterJumpUtils
import search.SearchKeyWordAdapter
import search.SiteSearchV5000ViewModel
import ui.recycler.DisplayUtils
import databinding.SiteSearchV5000Binding

class SiteSearchV5000Activity : BaseActivityUseKotlin() {

    private lateinit var binding: SiteSearchV5000Binding
    private val viewModel by viewModels<SiteSearchV5000ViewModel>()
    /**
     * The same list object is handed to the adapter and is only ever cleared and refilled, never
     * reassigned.
     */
    private val keyWords = ArrayList<SearchKeyWordEntity>()
    private lateinit var adapter: SearchKeyWordAdapter

    override fun getLayoutView(): View {
        binding = SiteSearchV5000Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        adapter = SearchKeyWordAdapter(this, keyWords)
        adapter.setOnItemClickListener { position: Int, _: String ->
            val keyWord = keyWords.getOrNull(position)?.dataValue
            if (!keyWord.isNullOrEmpty()) {
                openSearchResult(keyWord)
            }
        }
        binding.keyWordsRecycler.let {
            it.layoutManager = FlexboxLayoutManager(this)
            // Gives every chip 7 dp of space on its right and 10.5 dp below, which spaces the
            // items within and between flexbox rows.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.right = DisplayUtils.dpToPx(7.0f)
                    outRect.bottom = DisplayUtils.dpToPx(10.5f)
                }
            })
            it.adapter = adapter

        }
        // The observer is registered before getHistory is called, and every list posted afterwards
        // replaces the shown keywords.
        viewModel.liveData.observe(this) { refreshKeyWords(it) }
        viewModel.getHistory()
        binding.searchView.setOnKeyBoardClickListener { onKeyBoardSearch(it) }
        binding.tvClear.let {
            it.setOnClickListener { _: View? ->
                // Blocks repeated clicks until 600 ms have passed
                it.isClickable = false
                viewModel.clearHistory()
                it.postDelayed({ it.isClickable = true }, 600)
            }
        }
        binding.searchView.let {
            // The focus and keyboard step runs only when the search view's first child is an
            // EditText, and the keyboard is requested 200 ms later.
            val cs = it.getChildAt(0)
            if (cs is EditText) {
                cs.requestFocus()
                it.postDelayed({ showSoftInputDelayed(cs) }, 200)
            }
        }
        binding.backView.setOnClickListener { v: View -> onBackClick(v) }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshKeyWords(list: List<SearchKeyWordEntity>) {
        // The list is refilled in place so the adapter's list stays the same object, and the whole
        // keyword section is hidden when the list is empty.
        keyWords.clear()
        keyWords.addAll(list)
        adapter.notifyDataSetChanged()
        if (keyWords.isEmpty()) {
            binding.keyWordsLayout.visibility = View.GONE
        } else {
            binding.keyWordsLayout.visibility = View.VISIBLE
        }
    }


    private fun openSearchResult(searchKey: String) {
        // When no class is resolved for this route, the method returns without opening anything.
        val cls = RouterJumpUtils.getRouterClass2("site_search_category") ?: return
        val entity = SiteSearchEntity()
        entity.isInSearchPage = true
        entity.isFromHistoryPage = true
        entity.searchKey = searchKey
        val intent = Intent(this, cls)
        intent.putExtra("SiteSearchEntity", entity)
        val animation = binding.searchContent.let {
            // Pairs the search content view with the transition name "search_content" for the
            // scene transition.
            val sharedElement = Pair.create<View, String>(it, "search_content")
            ActivityOptions.makeSceneTransitionAnimation(
                this,
                sharedElement
            ).toBundle()
        }
        startActivity(intent, animation)
    }

    private fun onKeyBoardSearch(content: Int) {
        val keyword = binding.searchView.content
        // Empty input only shows a centered toast, so nothing is saved and no screen is opened.
        if (keyword.isEmpty()) {
            ToastUtils.showCenterToast(this, "搜索内容不能为空")
        } else {
            hideSoftKeyBord()
            viewModel.addKeyWord(keyword)
            openSearchResult(keyword)
        }
    }

    /**
     * Takes a nullable EditText and does nothing when it is null.
     */
    private fun showSoftInputDelayed(editText: EditText?) {
        editText?.let { showSoftInput(it) }
    }

    private fun onBackClick(v1: View?) {
        finish()
    }
}
