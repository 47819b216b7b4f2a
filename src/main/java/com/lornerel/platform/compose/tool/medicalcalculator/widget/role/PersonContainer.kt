/*
 * Draws a centered horizontal row of selectable role cards, each a circular icon above a check
 * mark and a name. PersonContainer hands each role to PersonItem, and PersonItem reports a tap on
 * the whole card to onClickRole with that role. Nothing here changes selection, so the caller must
 * pass a new list with updated state flags for the cards to redraw. Each role's state flag sets
 * the ring, check icon, text color and accessibility label together.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornerel.platform.compose.base.ui.theme.ThemeColor
import com.lornerel.platform.compose.base.ui.theme.ThemeTextColor
import com.lornerel.platform.compose.tools.core.R

@Composable
fun PersonContainer(
    roles: List<ToolRoleBean>,
    onClickRole: (ToolRoleBean) -> Unit
) {
    // Padding is 44dp at the start, 20dp at the top, 44dp at the end and 24dp at the bottom. The
    // cards are centered as a group with no added gap, so their spacing comes only from each
    // card's own width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(44.dp, 20.dp, 44.dp, 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Cards appear in list order, and an empty list leaves only the padded empty row.
        roles.forEach { role ->
            PersonItem(role, onClickRole)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PersonContainerPreview() {
    PersonContainer(
        roles = createGenders(), onClickRole = {}
    )
}

@Composable
fun PersonItem(role: ToolRoleBean, onClickRole: (ToolRoleBean) -> Unit) {
    // The click is on the whole column, so a tap on the icon, the check mark or the name reports
    // the same role.
    Column(
        modifier = Modifier
            .clickable {
                onClickRole(role)
            },
        horizontalAlignment = Alignment.Start
    ) {
        // The outer circle is 102.5dp and the icon inside is fixed at 93.5dp, which leaves 4.5dp
        // on each side where the selected ring shows.
        CircleImageWithBorder(role.roleIcon, 102.5.dp, role.roleName, role.state)
        Spacer(modifier = Modifier.height(14.dp))

        // The same state flag also picks the label and text color below, so the icon, label and
        // color always agree.
        val checkIcon = if (role.state) {
            R.mipmap.icon_tool_role_selected
        } else {
            R.mipmap.icon_tool_role_normal
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The accessibility label is a selected or unselected word followed by the role name.
            Image(
                modifier = Modifier.size(15.dp),
                painter = painterResource(id = checkIcon),
                contentDescription = (if (role.state) {
                    "选中"
                } else "未选中") + role.roleName
            )
            Spacer(modifier = Modifier.width(7.dp))
            // A selected name uses ThemeColor and any other name uses ThemeTextColor.
            Text(
                text = role.roleName,
                color = if (role.state) ThemeColor else ThemeTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}


@Preview
@Composable
fun PersonItemPreview() {
    PersonItem(
        role = ToolRoleBean("男性", roleId = 0, roleIcon = R.mipmap.icon_sex_male, state = true),
        {}
    )
}

@Composable
fun CircleImageWithBorder(
    @DrawableRes icon: Int,
    size: Dp,
    roleName: String = "",
    isCheck: Boolean = false,
) {
    // Both branches size, clip and center the image the same way; only the selected one adds a
    // 1.5dp circular border in ThemeColor.
    if (isCheck) {
        val borderColor = ThemeColor
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .border(
                    width = 1.5.dp, // 设置宽度
                    color = borderColor,
                    CircleShape
                ), contentAlignment = Alignment.Center
        ) {
            // The icon stays 93.5dp whatever size is passed in.
            Image(
                painter = painterResource(id = icon), contentDescription = roleName,
                modifier = Modifier
                    .size(93.5.dp)
            )
        }
    } else {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape), contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = roleName,
                modifier = Modifier
                    .size(93.5.dp)
            )
        }
    }

}
