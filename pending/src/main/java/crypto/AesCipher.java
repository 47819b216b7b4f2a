/*
 * Decrypts AES in CTR mode without padding: the input is split on "%IV1%" into ciphertext and IV,
 * and the key and both parts are turned into bytes before decryption.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
	
	public static String decrypt(String key, String encrypt) throws Exception {
		String [] keyData = encrypt.split("%IV1%");
		byte[] data = ByteUtils.toBytes(keyData[0]);
		// Input without the marker splits into one element, so this index throws.
		byte[] iv = ByteUtils.toBytes(keyData[1]);
		
		SecretKeySpec sKeySpec = new SecretKeySpec(ByteUtils.toBytes(key), "AES");
		Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");

		cipher.init(Cipher.DECRYPT_MODE, sKeySpec, new IvParameterSpec(iv));
		byte[] decrypted = cipher.doFinal(data);
		return new String(decrypted);
	}	
}
