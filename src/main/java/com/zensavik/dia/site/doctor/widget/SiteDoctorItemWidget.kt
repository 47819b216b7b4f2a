/*
 * Renders one doctor as a vertical card: avatar, name, title, department, hospital, trial count
 * and two record badges. bindDoctor fills every field and hides the optional rows whose values are
 * empty or whose flags are false. It then posts adjustNameWidth to the content container. That
 * step runs after layout, once measured widths exist, and limits the name's width so the name and
 * the title can share one line.
 */
package com.zensavik.dia.site.doctor.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.site.base.widget.CollapsibleStyle
import ui.recycler.DisplayUtils
import app.res.DrawableIds
import sitedoctor.SiteDoctorItemBinding

class SiteDoctorItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CollapsibleStyle {
    private val binding: SiteDoctorItemBinding

    init {
        orientation = VERTICAL
        // Inflating with this as the parent attaches the layout's views directly to this
        // LinearLayout.
        binding = SiteDoctorItemBinding.inflate(LayoutInflater.from(context), this)
        // Text sizes are set in dp units, so they do not follow the user's font scaling.
        binding.doctorName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        binding.doctorTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    }

    /**
     * When name plus title plus an 8 dp gap overflow the container, the wider of the two decides
     * the name's width. For example, suppose totalWidth is 300, the name 250, the title 100 and
     * the gap 16 px. The sum of 366 overflows. The name is wider, so leftWidth = 300 - 100 - 16 =
     * 184. The name gets 184, or the default-text width if that is larger. When the title is
     * wider, a name narrower than the default text wraps content; otherwise it is fixed at the
     * default width.
     */
    private fun adjustNameWidth(doctor: IDoctor) {
        // Stays 0 until the container has been measured, which is why bindDoctor calls this from a
        // post.
        val totalWidth = binding.contentContainer.measuredWidth
        val nameWidth = binding.doctorName.paint.measureText(doctor.doctorName).toInt()
        val titleWidth = binding.doctorTitle.paint.measureText(doctor.doctorTitleMedicalName).toInt()
        val tip = DisplayUtils.dpToPx(8f)

        // The width of this text is both the minimum the name is given when squeezed by a wide
        // title and the fixed width used when the title is the wider one.
        val nameDefaultWidth = binding.doctorName.paint.measureText(getNameDefaultShowText()).toInt()
        val lp = binding.doctorName.layoutParams
        if (nameWidth + titleWidth + tip > totalWidth) {
            // 空间不足时，按名称与职称的宽度重新分配名称宽度
            if (nameWidth > titleWidth) {
                val leftWidth = totalWidth - titleWidth - tip
                if (leftWidth > 0) {
                    if (leftWidth < nameDefaultWidth) {
                        lp.width = nameDefaultWidth
                    } else {
                        lp.width = leftWidth
                    }
                } else {
                    lp.width = nameDefaultWidth
                }
            } else {
                if (nameWidth < nameDefaultWidth) {
                    lp.width = LayoutParams.WRAP_CONTENT
                } else {
                    lp.width = nameDefaultWidth
                }
            }
        } else {
            lp.width = LayoutParams.WRAP_CONTENT
        }
        // Reassigning the params makes the view request a new layout with the chosen width.
        binding.doctorName.layoutParams = lp
    }

    fun bindDoctor(doctor: IDoctor, showDivider: Boolean = true) {
        ImageLoaderUtil.loadCircleImage(
            binding.avatar,
            doctor.doctorAvatar,
            DrawableIds.icon_yys_site_doctor_default_avatar
        )
        binding.doctorName.text = doctor.doctorName
        binding.doctorTitle.text = doctor.doctorTitleMedicalName
        binding.departmentName.text = doctor.doctorDepartmentName
        val infoLp = binding.infoContainer.layoutParams as LinearLayout.LayoutParams
        // Without a department line, the info block is centred vertically; with one, it is pinned
        // to the top.
        infoLp.gravity = if (doctor.doctorDepartmentName.isEmpty()) {
            Gravity.CENTER_VERTICAL
        } else {
            Gravity.TOP
        }
        binding.infoContainer.layoutParams = infoLp
        // Deferred so measuredWidth is known. Posted runnables run in order, so after fast
        // rebinding the last doctor's adjustment is applied last.
        binding.contentContainer.post {
            adjustNameWidth(doctor)
        }

        binding.instrumentRecordView.visibility = if (doctor.showInstrumentRecord()) {
            VISIBLE
        } else {
            GONE
        }

        binding.drugRecordView.visibility = if (doctor.showDrugRecord()) {
            VISIBLE
        } else {
            GONE
        }

        val hospitalContainer = binding.hospitalContainer
        // An empty hospital name hides the whole row, so no blank label shows. The hidden label
        // keeps its old text.
        if (doctor.doctorBelongHospitalName.isEmpty()) {
            hospitalContainer.visibility = GONE
        } else {
            binding.hospitalName.text = doctor.doctorBelongHospitalName
            hospitalContainer.visibility = VISIBLE
        }
        val trialContainer = binding.trialContainer
        if (doctor.doctorJoinTrialCount.isEmpty()) {
            trialContainer.visibility = GONE
        } else {
            binding.trialCount.text = doctor.doctorJoinTrialCount
            trialContainer.visibility = VISIBLE
        }
        // Defaults to visible; SiteDoctorContainerWidget passes false.
        binding.dividerView.visibility = if (showDivider) {
            VISIBLE
        } else {
            GONE
        }
    }
}
