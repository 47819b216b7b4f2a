/*
 * Shows a message list for one siteId and time, loaded through MessageViewModel. initData reads a
 * RouterBean from the intent, and parseRouting pulls siteId and time out of its "&"-separated
 * routingParameter. initView shows the date, connects the adapter to the messages list, observes
 * the load and reply results, and starts the first load. Each successful load clears messages,
 * refills it and notifies the adapter; a successful reply reloads with the same siteId and time.
 * Loads sent before parseRouting has run would use empty strings.
 */
package com.zensavik.dia.message

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ids.MessageAdapter
import app.ids.MessageViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.message.EvdaRoBean
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import evdaro.EvdaRoBinding

/**
 * 智能消息页面
 */
class EvdaRoActivity : BaseActivityUseKotlin() {
    private lateinit var binding: EvdaRoBinding
    private lateinit var adapter: MessageAdapter
    private lateinit var routingBean: RouterBean

    /**
     * 消息列表
     */
    private val messages = ArrayList<EvdaRoBean.MsgListDTO>()

    /**
     * viewmodel
     */
    private val viewModel: MessageViewModel by viewModels()

    /**
     * 站点id
     */
    private var siteId: String = ""

    /**
     * 时间（秒级时间戳）
     */
    private var time: String = ""

    override fun getLayoutView(): View {
        binding = EvdaRoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to an empty RouterBean, so parseRouting finds no parameters
        // and siteId and time stay empty.
        routingBean  = YYSCompat.getSerializableExtra<RouterBean>(
            intent,
            "RouterBean"
        ) ?: RouterBean()
        parseRouting()
    }

    override fun initView() {
        super.initView()
        // time holds seconds, so it is multiplied by 1000 for milliseconds, e.g. "1700000000"
        // becomes 1700000000000; a non-numeric or empty value leaves the label unchanged.
        time?.toLongOrNull()?.let {
            binding.timeText.text = DateUtils.stampToYMD2(it * 1000)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MessageAdapter(this, messages)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            val message = messages.getOrNull(position)
            // getOrNull returns null for a position outside messages, so such a click opens no
            // dialog.
            message?.let {
                EvdaRoReplayDialogFragment.show(this, it)
            }
        }
        viewModel.messages.observe(this) {
            when (it.status) {
                // On error the previously loaded messages are kept; the empty view shows only if
                // nothing was loaded before.
                LoadDataStatus.ERROR -> {
                    binding.refreshLayout.finishRefresh()
                    binding.emptyLayout.showEmptyView(messages.isEmpty())
                }

                LoadDataStatus.SUCCESS -> {
                    renderResult(it)
                }
                else -> {
                }
            }
        }
        viewModel.replyResult.observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // A successful reply triggers a full reload with the same siteId and time, so
                    // the list shows the updated state.
                    viewModel.loadMessages(siteId, time)
                }
                else -> {
                }
            }
        }

        viewModel.loadMessages(siteId, time)
        // Pull to refresh repeats the same request with the parsed siteId and time.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessages(siteId, time)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    /**
     * 解析参数
     */
    private fun parseRouting(){
        try {
            val routingParameter =  routingBean.routingParameter
            if (routingParameter.isNullOrEmpty()) return
            val tempSpliceParameterList = ArrayList<List<String>>()
            // For "siteId=12&time=1700000000&x&a=b=c", only ["siteId","12"] and
            // ["time","1700000000"] have exactly two parts; "x" and "a=b=c" are dropped.
            val spliceParameterList = routingParameter.split("&")
            spliceParameterList.forEach { spliceParameter ->
                val keyValue = spliceParameter.split("=")
                // 只保留 key=value 形式的参数
                if (keyValue.size == 2) {
                    tempSpliceParameterList.add(keyValue)
                }
            }
            tempSpliceParameterList.forEach{ spliceParameter ->
                val key = spliceParameter[0]
                val value = spliceParameter[1]
                // Values are trimmed but keys are not, and a later duplicate key overwrites an
                // earlier one.
                if (key ==  "siteId"){
                    siteId = value.trim()
                }
                if (key ==  "time"){
                    time = value.trim()
                }
            }
        }catch (e: Exception){
            // Any exception is logged and parsing stops; fields set before the exception keep
            // their values.
            YLogger.e("${TAG}#parseRoutingParameter:$e")
        }
    }

    /**
     * 渲染结果
     * @param result 结果
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderResult(result: LoadDataResult<EvdaRoBean>) {
        // When data is null, fixed texts stand in for the message and user counts.
        binding.leftText.text = result.data?.aiMsgCountStr ?: "0条信息"
        binding.rightText.text =  result.data?.userCountStr ?: "0个用户留言"
        val data = result.data?.msgList
        // The list is cleared first, so a null or empty msgList leaves it empty and the empty view
        // is shown.
        messages.clear()
        if (!data.isNullOrEmpty()) {
            messages.addAll(data)
        }
        binding.refreshLayout.finishRefresh()
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(messages.isEmpty())
    }
}
