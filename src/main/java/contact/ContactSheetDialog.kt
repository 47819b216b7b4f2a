/*
 * Shows a bottom sheet that lists ways to reach the one contact bean passed in through
 * newInstance. It has one row per comma-separated phone, one per email, and a final
 * add-to-contacts row. initData fills the shared items list from the arguments. When the bean has
 * a nonzero hospitalId, initData also fetches site details and copies the hospital name into the
 * bean's organization. initView sizes and wires the list, and setListener routes row taps by type.
 * Tapping the last row serializes the bean to JSON and hands it to the router.
 */
package contact

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.resources9.AppStyles
import app.resources9.CommonResources
import app.site.databinding.DialogSiteCallPhoneBinding
import app.site3.SiteDetailViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.doctormaillist.DoctorMailDetailBean
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.ui.widget.base.BaseBindingFragment
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysrouter.LorneRelRouterManage
import ui.recycler.DisplayUtils
import decoration.DividerDecoration

/**
 * 底部弹出的联系方式列表：拨打电话、发送邮件、添加到通讯录
 */
class ContactSheetDialog : BaseBindingFragment() {
    /**
     * Set in inflateBinding; the binding getter below throws if it is read before then.
     */
    private var _binding: DialogSiteCallPhoneBinding? = null
    private val binding: DialogSiteCallPhoneBinding
        get() = _binding!!
    private val viewModel: SiteDetailViewModel by viewModels()
    private lateinit var adapter: ContactAdapter
    /**
     * Shared by initData, initView and the click handler. After initData it always ends with the
     * add-to-contacts row, so it is never empty.
     */
    private val items = arrayListOf<ContactItem>()

    /**
     * Read from arguments in initData. The site-detail observer later mutates its organization,
     * and saveContact serializes it.
     */
    private var mailDetail: DoctorMailDetailBean? = null

    private fun callPhone(phone: String){
        SystemUtils.callPhone(requireContext(), phone)
    }

    private fun sendEmail(email: String){
        SystemUtils.sendEmail(requireContext(), email)
    }

    companion object {
        private const val defaultTitle = "添加到临床研究通讯录"
        fun newInstance(doctorMailDetailBean: DoctorMailDetailBean): ContactSheetDialog {
            val bundle = Bundle()
            // This key must match the one initData reads. Otherwise mailDetail stays null, only
            // the add-to-contacts row appears, and saveContact returns early.
            bundle.putSerializable("doctorMailDetailBean", doctorMailDetailBean)
            val dialog = ContactSheetDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initView() {
        super.initView()

        binding.phoneContainer.apply {
            val layoutParams = layoutParams
            // Caps the visible area at four 57dp rows and lets the rest scroll. For example, six
            // entries give 228dp converted to pixels, while three entries wrap their content.
            // items.size is read here, so only entries added before initView count.
            if (items.size > 4) {
                layoutParams.height = DisplayUtils.dpToPx(57f) * 4
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            this.layoutParams = layoutParams
        }

        binding.phoneRecyclerView.apply {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            val divider = ContextCompat.getDrawable(
                requireContext(),
                CommonResources.divider_1dp_color_ffdadade_height
            )
            addItemDecoration(DividerDecoration(divider))
        }

        // The click handler indexes items by adapter position, so the adapter and items must hold
        // entries in the same order.
        adapter = ContactAdapter(mContext, items)
        binding.phoneRecyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.cancelTextView.setOnClickListener {
            onCloseClicked(it)
        }

        // Dispatches by type: PHONE dials and EMAIL opens mail. Anything else saves the contact;
        // in this file that is only the NORMAL add-to-contacts row.
        adapter.setOnItemClickListener { position,_ ->
            val b = items[position]
            when {
                b.type() == ContactType.PHONE -> {
                    callPhone(b.value())
                }
                b.type() == ContactType.EMAIL -> {
                    sendEmail(b.value())
                }
                else -> {
                    saveContact()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window

        // Clears the default window background so only the inflated layout is drawn.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //设置对话框置底部显示
        val lp = dialogWindow?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.dimAmount = 0.6f
        lp?.windowAnimations = AppStyles.BottomDialog_AnimationStyle
        // Keeps the width at 355/375 of the screen; on a 1080 px wide screen that is 1022.4,
        // truncated to 1022 px.
        lp?.width = (resources.displayMetrics.widthPixels * 355f / 375f).toInt() //设置Dialog的宽度

        // The modified attributes take effect only once they are assigned back to the window.
        dialogWindow?.attributes = lp
    }
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _binding = DialogSiteCallPhoneBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initData() {
        super.initData()
        mailDetail = arguments?.getSerializable("doctorMailDetailBean") as? DoctorMailDetailBean
        mailDetail?.contact?.apply {
            // Splits on commas and drops blank pieces without trimming. So "a,,b" yields two rows,
            // and " b" keeps its leading space in the number.
            val c = split(",").filter { it.isNotBlank() }.map {
                ContactSheetItem("呼叫 $it", it, ContactType.PHONE)
            }
            items.addAll(c)
        }
        mailDetail?.email?.apply {
            val c = split(",").filter { it.isNotBlank() }.map {
                ContactSheetItem("向 $it 发送邮件", it, ContactType.EMAIL)
            }
            items.addAll(c)
        }
        // Title and value are the same text, and the type defaults to NORMAL, which routes a tap
        // to saveContact.
        items.add(ContactSheetItem(defaultTitle, defaultTitle))
        val hosptialId = mailDetail?.hospitalId?: 0
        // A missing or zero hospitalId skips the fetch, so organization keeps whatever the bean
        // already holds.
        if(hosptialId != 0) {
            viewModel.fetchSiteDetailSimple(hosptialId.toString())
        }
        // On SUCCESS it writes the hospital name, or an empty string when it is absent, into the
        // held bean; other statuses leave the bean unchanged. A tap before success serializes the
        // bean without that name.
        viewModel.siteDetailSimpleResult.observe(this) {
            it?.apply {
                when(status) {
                    LoadDataStatus.SUCCESS -> {
                        val mail = mailDetail?: return@observe
                        mail.organization = data?.hospitalName?: ""
                    }
                    else -> {}
                }
            }
        }
    }
    private fun saveContact() {
        try {
            val bean = RouterBean()
            bean.routingType = "inner_router_add_contacts"
            // A null mailDetail returns here before any jump, and the dialog stays open.
            bean.content  = GsonUtils.toJson(mailDetail ?: return)
            LorneRelRouterManage.getInstance().pageJump(requireContext(), bean)
            // dismiss runs only after pageJump returns; any exception thrown above is caught and
            // leaves the sheet showing.
            dismiss()
        } catch (e: Exception) {
        }

    }
}
