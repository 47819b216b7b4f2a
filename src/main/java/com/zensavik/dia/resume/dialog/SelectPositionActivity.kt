/*
 * Lets the user pick a job position from three sections (company, site and other) built from
 * categories the view model loads, and sends the choice back. getLayoutView creates the binding,
 * initData reads childId, positionName and requestSource from the route parameters, and
 * setViewData builds the adapters before it starts loading. populatePositions then refills the
 * shared lists, preselects the child matching childId and scrolls to it. When requestSource is
 * "min_info", a choice is submitted through the view model and the screen closes on success.
 * Otherwise the choice is posted as an EventBus MessageEvent keyed by requestSource, and the
 * screen finishes.
 */
package com.zensavik.dia.resume.dialog

import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import position.picker.PositionAdapter
import app.resume.binding.SelectPositionBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.authentication.PositionBean
import com.zensavik.dia.common.bean.authentication.PositionParentBean
import com.zensavik.dia.common.config.MessageEvent
import org.greenrobot.eventbus.EventBus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import ui.recycler.DisplayUtils
import keyboard.KeyboardHelper
import app.resource2.DrawableIds
import route.RouteParamsBuilder
import viewmodel.AuthenticationViewModel

class SelectPositionActivity : BaseActivityUseKotlin() {

	companion object

	/**
	 * Name preselected by the previous page; it is put back into the "other" editor when the
	 * preselected child is an other-position.
	 */
	private var positionName = ""

	//子分类id
	private var childId = 0

	/**
	 * "identification" loads positions with this source and lets long lists collapse. "min_info"
	 * submits through the view model. Any other non-empty value becomes the EventBus event key,
	 * and an empty value posts nothing.
	 */
	private var requestSource = ""

	// layoutBinding
	private lateinit var viewBinding: SelectPositionBinding

	/**
	 * Every category from the latest load; findChildPosition also writes each visited child's
	 * parentName.
	 */
	private val parentPositions = ArrayList<PositionParentBean>()

	//可见的公司内岗位列表
	private val visibleCompanyPositions = ArrayList<PositionBean>()

	//可见的院区岗位列表
	private val visibleSitePositions = ArrayList<PositionBean>()

	//全部公司内岗位列表
	private val companyAllPositions = ArrayList<PositionBean>()

	//全部院区岗位列表
	private val siteAllPositions = ArrayList<PositionBean>()

	//其他岗位
	private val otherPositions = ArrayList<PositionBean>()

	//adapter
	private lateinit var companyPositionAdapter: PositionAdapter
	/**
	 * Adapters are created in setViewData and must exist before populatePositions notifies them.
	 */
	private lateinit var sitePositionAdapter: PositionAdapter
	private lateinit var otherPositionAdapter: PositionAdapter

	/**
	 * Falls back to a new RouterBean when the intent carries none.
	 */
	private lateinit var routerBean: RouterBean

	//viewModel
	private val viewModel by viewModels<AuthenticationViewModel>()

	/**
	 * On ACTION_DOWN outside the focused view, the keyboard is hidden and an EditText loses focus;
	 * the event is still dispatched normally.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		if (ev?.action == MotionEvent.ACTION_DOWN) {
			val touchView = currentFocus
			if (touchView != null) {
				if (KeyboardHelper.isTouchOutside(touchView, ev)) {
					KeyboardHelper.hideKeyboard(this)
					(touchView as? EditText)?.clearFocus()
				}
			}
		}
		return super.dispatchTouchEvent(ev)
	}

	/**
	 * Assigns viewBinding, which every later callback reads, so the lateinit must be set here
	 * first.
	 */
	override fun getLayoutView(): View {
		viewBinding = SelectPositionBinding.inflate(layoutInflater)
		return viewBinding.root
	}

	override fun initData() {
		super.initData()
		//路由参数解析
		routerBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
		} else {
			@Suppress("DEPRECATION")
			intent?.getSerializableExtra("RouterBean") as? RouterBean
		} ?: RouterBean()

		if (routerBean.routingType.isNullOrEmpty()) {
			routerBean.routingType = "yysapp://inner/user/select/position"
		}

		YLogger.d("${TAG}:routingParameter ${routerBean.routingParameter} ")

		// For example, "childId=15" sets childId to 15. A missing value gives "0", and a non-digit
		// value such as "15a" keeps the current id. A digit string too long for Int makes
		// toIntOrNull return null, so the id is unchanged.
		val parameters = RouteParamsBuilder.parseParams(routerBean.routingParameter)
		val childIdStr = parameters.getOrDefault("childId", "0")
		if (TextUtils.isDigitsOnly(childIdStr)) {
			childId = childIdStr.toIntOrNull() ?: childId
		}
		//上级页面传过来的预选岗位
		positionName = parameters.getOrDefault("positionName", "") as String
		//requestSource区分当前选择岗位数据的来源
		requestSource = parameters.getOrDefault("requestSource", "") as String
	}

	/**
	 * The layout listener is attached only while resumed, so keyboard-driven scrolling never runs
	 * in the background.
	 */
	override fun onPause() {
		super.onPause()
		viewBinding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
	}

	override fun onResume() {
		super.onResume()
		viewBinding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
	}

	override fun setListener() {
		super.setListener()
		viewBinding.dismissButton.setOnClickListener {
			finish()
		}
	}

	/**
	 * 拉取职务分类
	 */
	private fun loadParentPositions() {
		// Null emissions and LOADING are ignored; only SUCCESS fills the lists, and ERROR shows a
		// toast when it has a message.
		viewModel.getPositions().observe(this) {
			if (it != null) {
				when (it.status) {
					LoadDataStatus.SUCCESS -> populatePositions(it.data)
					LoadDataStatus.ERROR -> {
						if (it.msg.isNotEmpty()) {
							ToastUtils.showCenterToast(mContext, it.msg)
						}
					}

					else -> {}
				}
			}
		}

		// Only the "identification" source is forwarded to the load call.
		if (requestSource == "identification") {
			viewModel.loadPositions(requestSource)
		} else {
			viewModel.loadPositions()
		}

	}

	/**
	 * 填写"完善信息"时监听提交结果
	 */
	private fun loadMinInfo() {
		// Registered only in "min_info" mode: submit is disabled while loading, the screen closes
		// on success, and submit is re-enabled on error.
		if (isMinInfo()) {
			viewModel.getMdUser().observe(this) {
				if (it != null) {
					when (it.status) {
						LoadDataStatus.LOADING -> {
							setSubmitEnabled(false)
						}

						LoadDataStatus.SUCCESS -> {
							setSubmitEnabled()
							finish()
						}

						LoadDataStatus.ERROR -> {
							setSubmitEnabled()
							if (it.msg.isNotEmpty()) {
								ToastUtils.showCenterToast(mContext, it.msg)
							}
						}

						else -> {}
					}
				}
			}
		}
	}


	private fun isMinInfo(): Boolean = requestSource == "min_info"

	private fun setSubmitEnabled(enabled: Boolean = true) {
		viewBinding.otherEditText.btnSubmit.isEnabled = enabled
	}

	/**
	 * Reused on every layout pass so adjustScrollOnLayout allocates no new Rect.
	 */
	private val windowVisibleRect = Rect()
	private var globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
		adjustScrollOnLayout()
	}

	/**
	 * Clears every list first, so a repeated emission from the LiveData replaces the data instead
	 * of appending to it.
	 */
	private fun populatePositions(data: List<PositionParentBean>?) {
		parentPositions.clear()
		companyAllPositions.clear()
		visibleCompanyPositions.clear()
		siteAllPositions.clear()
		visibleSitePositions.clear()
		otherPositions.clear()

		if (!data.isNullOrEmpty()) {
			parentPositions.addAll(data)
		}

		//匹配子岗位
		val selectedPair = findChildPosition(childId)
		val scrollToPosition = selectedPair?.first ?: 0
		val selectedPosition = selectedPair?.second

		//绑定数据
		bindCompanyPositions(scrollToPosition, selectedPosition)
		bindSitePositions(scrollToPosition, selectedPosition)
		bindOtherPositions(scrollToPosition, selectedPosition)

		//通知更新
		companyPositionAdapter.notifyDataSetChanged()
		sitePositionAdapter.notifyDataSetChanged()
		otherPositionAdapter.notifyDataSetChanged()

		// Scrolling is posted so the list has laid out its items; the scroll view moves to the
		// item's bottom edge, or to 0 if the holder is not found.
		if (selectedPosition != null) {
			when (selectedPosition.getIdentificationType()) {
				//公司内岗位
				1 -> {
					viewBinding.companyList.rvPosition.post {
						val viewHolder: RecyclerView.ViewHolder? = viewBinding.companyList.rvPosition.findViewHolderForAdapterPosition(scrollToPosition)
						val itemVisibleHeight = viewHolder?.itemView?.bottom ?: 0
						viewBinding.scrollView.scrollTo(0, itemVisibleHeight)
					}
				}

				//院区岗位
				2 -> {
					viewBinding.companyList.rvPosition.post {
						val viewHolder: RecyclerView.ViewHolder? = viewBinding.siteList.rvPosition.findViewHolderForAdapterPosition(scrollToPosition)
						val itemVisibleHeight = viewHolder?.itemView?.bottom ?: 0
						viewBinding.scrollView.scrollTo(0, itemVisibleHeight)
					}
				}

				else -> {
					//其它岗位
					if (selectedPosition.isOtherPosition()) {
						viewBinding.otherEditText.text = positionName
						viewBinding.otherEditText.toggleEditor()
					} else {
						viewBinding.otherEditText.rvPosition.post {
							val viewHolder: RecyclerView.ViewHolder? = viewBinding.otherEditText.rvPosition.findViewHolderForAdapterPosition(scrollToPosition)
							val itemVisibleHeight = viewHolder?.itemView?.bottom ?: 0
							viewBinding.scrollView.scrollTo(0, itemVisibleHeight)
						}
					}
				}
			}
		}
	}

	/**
	 * 根据子分类ID查找子岗位及其在所属分类中的下标
	 */
	private fun findChildPosition(id: Int): Pair<Int, PositionBean>? {
		// Returns the first match in category order, then child order; children after the match
		// keep their old parentName.
		parentPositions.forEach { parent ->
			parent.childList?.forEachIndexed { index, position ->
				position.parentName = parent.name
				if (position.id == id) {
					return index to position
				}
			}
		}
		return null
	}

	/**
	 * 根据ID查找一级职位分类
	 */
	private fun findParentById(id: Int): PositionParentBean? {
		for (parent in parentPositions) {
			if (parent.id == id) return parent
		}
		return null
	}

	/**
	 * 绑定公司内岗位
	 */
	private fun bindCompanyPositions(scrollToPosition: Int, selectedPosition: PositionBean?) {
		// The company section is built from category id 1 and hidden when that category is absent
		// or empty.
		val parentBean = findParentById(1)

		if (parentBean == null) {
			viewBinding.companyList.visibility = View.GONE
			return
		}

		parentBean.childList?.let {
			companyAllPositions.addAll(it)
		}

		if (companyAllPositions.isEmpty()) {
			viewBinding.companyList.visibility = View.GONE
		} else {
			viewBinding.companyList.visibility = View.VISIBLE

			// Collapsing applies only for "identification" with more than 6 children. With 9
			// children and the preselected one at index 7, all 9 are shown expanded; at index 3,
			// only the first 6 are shown.
			val collapse = ((requestSource == "identification") && companyAllPositions.size > 6)

			viewBinding.companyList.setHeader(parentBean.name, DrawableIds.icon_yys_position_company, collapse)

			if (collapse) {
				//岗位超过6个时默认只显示前6个
				if (selectedPosition != null && selectedPosition.getIdentificationType() == 1) {
					companyPositionAdapter.setSelected(selectedPosition, false)
					if (scrollToPosition >= 6) {
						//展开
						viewBinding.companyList.setExpanded(true)
						visibleCompanyPositions.addAll(companyAllPositions)
					} else {
						//未展开
						visibleCompanyPositions.addAll(companyAllPositions.subList(0, 6))
					}
				} else {
					visibleCompanyPositions.addAll(companyAllPositions.subList(0, 6))
				}
			} else {
				if (selectedPosition != null && selectedPosition.getIdentificationType() == 1) {
					companyPositionAdapter.setSelected(selectedPosition, false)
				}
				visibleCompanyPositions.addAll(companyAllPositions)
			}
		}
	}

	/**
	 * 绑定院区岗位
	 */
	private fun bindSitePositions(scrollToPosition: Int, selectedPosition: PositionBean?) {
		// Same rules as the company section, applied to category id 2.
		val parentBean = findParentById(2)

		if (parentBean == null) {
			viewBinding.siteList.visibility = View.GONE
			return
		}

		parentBean.childList?.let { siteAllPositions.addAll(it) }

		if (siteAllPositions.isEmpty()) {
			viewBinding.siteList.visibility = View.GONE
		} else {
			viewBinding.siteList.visibility = View.VISIBLE

			val collapse = ((requestSource == "identification") && siteAllPositions.size > 6)
			viewBinding.siteList.setHeader(parentBean.name, DrawableIds.icon_yys_position_site, collapse)

			if (collapse) {
				//岗位超过6个时默认只显示前6个
				if (selectedPosition != null && selectedPosition.getIdentificationType() == 2) {
					sitePositionAdapter.setSelected(selectedPosition, false)
					if (scrollToPosition >= 6) {
						//展开
						viewBinding.siteList.setExpanded(true)
						visibleSitePositions.addAll(siteAllPositions)
					} else {
						//未展开
						visibleSitePositions.addAll(siteAllPositions.subList(0, 6))
					}
				} else {
					visibleSitePositions.addAll(siteAllPositions.subList(0, 6))
				}
			} else {
				if (selectedPosition != null && selectedPosition.getIdentificationType() == 2) {
					sitePositionAdapter.setSelected(selectedPosition, false)
				}
				visibleSitePositions.addAll(siteAllPositions)
			}
		}
	}


	/**
	 * 绑定其它岗位
	 */
	private fun bindOtherPositions(scrollToPosition: Int, selectedPosition: PositionBean?) {

		// Category id 4 feeds the other section, which never collapses; a preselected child whose
		// type is neither 1 nor 2 is marked here.
		val parentBean = findParentById(4)

		if (parentBean == null) {
			viewBinding.otherEditText.visibility = View.GONE
			return
		}

		parentBean.childList?.let {
			otherPositions.addAll(it)
		}

		if (otherPositions.isEmpty()) {
			viewBinding.otherEditText.visibility = View.GONE
		} else {
			viewBinding.otherEditText.visibility = View.VISIBLE
			viewBinding.otherEditText.setHeaderTitle(parentBean.name, DrawableIds.icon_yys_position_other)
			if (selectedPosition != null && selectedPosition.getIdentificationType() != 1 && selectedPosition.getIdentificationType() != 2) {
				otherPositionAdapter.setSelected(selectedPosition, false)
			}
		}
	}

	/**
	 * The adapters are built before loadParentPositions, so populatePositions can notify them
	 * whenever data arrives.
	 */
	override fun setViewData() {
		super.setViewData()
		viewBinding.otherEditText.text = ""

		// Click positions index the visible list, so after a collapse they match only the items
		// currently shown.
		companyPositionAdapter = PositionAdapter(mContext, visibleCompanyPositions).also {
			it.setOnItemClickListener { position, _ ->
				val matchBean = visibleCompanyPositions[position]
				onPositionSelected(matchBean)
			}
		}

		sitePositionAdapter = PositionAdapter(mContext, visibleSitePositions).also {
			it.setOnItemClickListener { position, _ ->
				val matchBean = visibleSitePositions[position]
				onPositionSelected(matchBean)
			}
		}

		otherPositionAdapter = PositionAdapter(mContext, otherPositions).also {
			it.setOnItemClickListener { position, _ ->
				val matchBean = otherPositions[position]
				// Tapping an other-position while its editor is hidden clears the other two
				// sections, selects it and opens an emptied editor; tapping it again while open
				// does nothing.
				if (matchBean.isOtherPosition()) {
					if (!viewBinding.otherEditText.isEditVisible()) {
						companyPositionAdapter.setSelected(null)
						sitePositionAdapter.setSelected(null)
						otherPositionAdapter.setSelected(matchBean)
						viewBinding.otherEditText.toggleEditor()
						viewBinding.otherEditText.post {
							viewBinding.otherEditText.resetEditText()
						}
					}
				} else {
					onPositionSelected(matchBean)
				}
			}
		}

		viewBinding.companyList.setAdapter(companyPositionAdapter)
		viewBinding.siteList.setAdapter(sitePositionAdapter)
		viewBinding.otherEditText.setAdapter(otherPositionAdapter)

		// The header ignores clicks for 600 ms to absorb double taps. When the expand control is
		// visible, 6 or fewer visible items expand to the full list; otherwise the list shrinks to
		// the first 6.
		viewBinding.companyList.llHeader.setOnClickListener {
			viewBinding.companyList.llHeader.isClickable = false
			if (viewBinding.companyList.isExpandVisible()) {
				if (visibleCompanyPositions.size <= 6) {
					visibleCompanyPositions.clear()
					visibleCompanyPositions.addAll(companyAllPositions)
					viewBinding.companyList.setExpanded(true)
				} else {
					visibleCompanyPositions.clear()
					visibleCompanyPositions.addAll(companyAllPositions.subList(0, 6))
					viewBinding.companyList.setExpanded(false)
				}
				companyPositionAdapter.notifyDataSetChanged()
			}
			viewBinding.companyList.llHeader.postDelayed({
				viewBinding.companyList.llHeader.isClickable = true
			}, 600)
		}
		viewBinding.siteList.llHeader.setOnClickListener {
			viewBinding.siteList.llHeader.isClickable = false
			if (viewBinding.siteList.isExpandVisible()) {
				if (visibleSitePositions.size <= 6) {
					visibleSitePositions.clear()
					visibleSitePositions.addAll(siteAllPositions)
					viewBinding.siteList.setExpanded(true)
				} else {
					visibleSitePositions.clear()
					visibleSitePositions.addAll(siteAllPositions.subList(0, 6))
					viewBinding.siteList.setExpanded(false)
				}
				sitePositionAdapter.notifyDataSetChanged()
			}
			viewBinding.siteList.llHeader.postDelayed({
				viewBinding.siteList.llHeader.isClickable = true
			}, 600)

		}
		// "min_info" sends the selected other-position's name, the typed text and its id; that
		// screen then finishes through the loadMinInfo observer. Other sources store the text on
		// the selected bean, post it and close right away.
		viewBinding.otherEditText.btnSubmit.setOnClickListener {
			viewBinding.otherEditText.btnSubmit.isClickable = false
			val extraInput = viewBinding.otherEditText.text
			if (isMinInfo()) {
				viewModel.submitIdentity(
					otherPositionAdapter.getSelected()?.name ?: "",
					extraInput ?: "",
					otherPositionAdapter.getSelected()?.id ?: 0
				)
			} else {
				otherPositionAdapter.getSelected()?.extraInput = extraInput
				if (requestSource.isNotEmpty()) {
					EventBus.getDefault().post(
						MessageEvent(
							requestSource,
							otherPositionAdapter.getSelected()
						)
					)
				}
				finish()
			}
			viewBinding.otherEditText.btnSubmit.postDelayed({
				viewBinding.otherEditText.btnSubmit.isClickable = true
			}, 600)
		}

		loadParentPositions()
		loadMinInfo()
	}

	/**
	 * 适配可收起软键盘
	 */
	private fun adjustScrollOnLayout() {
		// Keyboard height is the root height minus the visible frame bottom: a 2000 px root with a
		// 1200 px visible bottom gives 800. Any value above 200 px counts as the keyboard being
		// open.
		viewBinding.contentLayout.getWindowVisibleDisplayFrame(windowVisibleRect)
		val screenHeight = viewBinding.contentLayout.rootView.height
		val keypadHeight = screenHeight - windowVisibleRect.bottom
		val measuredHeight = viewBinding.scrollView.measuredHeight
		val childViewHeight = viewBinding.scrollView.getChildAt(0).measuredHeight

		if (keypadHeight > 200) {
			// With the keyboard open, scrolling stops 50 dp short of the content end; without it,
			// the target goes 14 dp past the end.
			viewBinding.scrollView.smoothScrollTo(
				0,
				childViewHeight - measuredHeight - DisplayUtils.dpToPx(50f)
			)
		} else {
			viewBinding.scrollView.smoothScrollTo(
				0,
				childViewHeight - measuredHeight + DisplayUtils.dpToPx(14f)
			)
		}
	}

	/**
	 * 列表点击选中岗位
	 */
	private fun onPositionSelected(selectedBean: PositionBean) {
		// The same bean goes to all three adapters, so a new pick replaces any earlier highlight
		// across sections, and any open editor is closed.
		companyPositionAdapter.setSelected(selectedBean)
		sitePositionAdapter.setSelected(selectedBean)
		otherPositionAdapter.setSelected(selectedBean)
		viewBinding.otherEditText.hideEditor()

		if (isMinInfo()) {
			// The name and id come from otherPositionAdapter.getSelected() rather than selectedBean. If
			// nothing is selected, they fall back to "" and 0.
			viewModel.submitIdentity(
				otherPositionAdapter.getSelected()?.name ?: "",
				"",
				otherPositionAdapter.getSelected()?.id ?: 0
			)
		} else {
			if (requestSource.isNotEmpty()) {
				// Without a requestSource, the screen closes without reporting the choice.
				EventBus.getDefault().post(MessageEvent(requestSource, selectedBean))
			}
			finish()
		}
	}

}
