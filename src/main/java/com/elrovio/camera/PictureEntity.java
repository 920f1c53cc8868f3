/*
 * Carries the data the camera screen records for one shot, namely orientation, sx, sy, screen
 * orientation, photo rate and the chosen filter, and travels to the next screen as a Serializable
 * Intent extra.
 */
package com.elrovio.camera;

import com.elrovio.beautyplusair.entity.FilterEntity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 拍照后的图片信息存储实体
 * 
 * 
 */

public class PictureEntity implements Serializable
{
	private static final long serialVersionUID = 14564564254514L;

	/**
	 * Serialized along with the entity, so FilterEntity must be Serializable or writing the extra
	 * fails.
	 */
	private FilterEntity filterEntity;

	private int orientation;

	private int sx;

	private int sy;

	/**
	 * Defaults to 1, but CameraFragment sets it from its own photoRate field.
	 */
	private float photoRate = 1;
	private int screenOrientation = 0;

	public FilterEntity getFilterEntity()
	{
		return filterEntity;
	}

	public int getOrientation()
	{
		return orientation;
	}

	public float getPhotoRate()
	{
		return photoRate;
	}

	public int getScreenOrientation()
	{
		return screenOrientation;
	}

	public int getSx()
	{
		return sx;
	}

	public int getSy()
	{
		return sy;
	}

	public void setFilterEntity(FilterEntity filterEntity)
	{
		this.filterEntity = filterEntity;
	}

	public void setOrientation(int orientation)
	{
		this.orientation = orientation;
	}

	public void setPhotoRate(float photoRate)
	{
		this.photoRate = photoRate;
	}

	public void setScreenOrientation(int screenOrientation)
	{
		this.screenOrientation = screenOrientation;
	}

	public void setSx(int sx)
	{
		this.sx = sx;
	}

	public void setSy(int sy)
	{
		this.sy = sy;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			// Lists each field declared here as name=value, including the static serialVersionUID.
			// Private fields can be read without setAccessible because the caller is this class.
			// Any reflection error makes the method return null instead of a partial string.
			Field[] fields = this.getClass().getDeclaredFields();

			for (Field field : fields)
			{
				sb.append(field.getName() + "=" + field.get(this) + "  ");
			}
		} catch (Exception e)
		{
			return null;
		}

		return sb.toString();
	}
}
