/*
 * Maps gender codes and labels both ways; any code or label that is not MAN's falls back to WOMAN.
 */
package app.model.gender

enum class Gender(var code: Int, var desc:String){

    MAN(0,"男"),

    WOMAN(1,"女");

    companion object{

        fun getDescByCode(code:Int):String{
            return if(code == MAN.code){
                MAN.desc
            }else{
                WOMAN.desc
            }
        }

        fun getCodeByDesc(desc:String):Int{
            return if(desc == MAN.desc){
                MAN.code
            }else{
                WOMAN.code
            }
        }
    }
}
