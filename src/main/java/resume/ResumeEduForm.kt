package resume

/**
 * An education entry as the editor sends it; id 0 is a new entry.
 */
class ResumeEduForm {
    var id: Int = 0
    var school: String = ""
    var graduateName: String = ""
    var graduateCode: String = ""
    var major: String = ""
    var startDate: String = ""
    var endDate: String = ""
}
