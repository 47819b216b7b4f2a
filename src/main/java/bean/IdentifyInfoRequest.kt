package bean

import java.io.Serializable

/**
 * What the user gives for real-name authentication: the profession of the first step, then the
 * image of the card of the second step.
 */
class IdentifyInfoRequest : Serializable {
    var identificationType = 0
    var profession = 0
    var professionName = ""
    var professionRemark = ""
    var entryYear = 0
    var specialityIds = ""
    var childId = 0
    var positionName = ""
    var imagePath = ""

    /** The type of card asked for in the second step is the identification type. */
    val identifyType: Int
        get() = identificationType

    override fun toString(): String {
        return "IdentifyInfoRequest(identificationType=$identificationType, profession=$profession, entryYear=$entryYear, specialityIds=$specialityIds, imagePath=$imagePath)"
    }
}
